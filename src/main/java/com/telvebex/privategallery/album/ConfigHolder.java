/*
 * Declares one accessor that yields an untyped value.
 */
package com.telvebex.privategallery.album;

public interface ConfigHolder {

    Object getValue();
}
