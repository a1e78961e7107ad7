/*
 * Cloneable builder that yields its message through buildPartial and also exposes the default
 * instance.
 */
package com.telvebex.privategallery.album;

public interface MessageBuilder
extends MessageBase,
Cloneable {
    public Message2 buildPartial();
}
