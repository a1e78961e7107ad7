/*
 * Shared parent that gives messages and builders their type's default instance.
 */
package com.telvebex.privategallery.album;

public interface MessageBase {
    public Message2 getDefaultInstanceForType();
}
