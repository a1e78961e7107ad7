/*
 * Supplies one untyped value on demand through a no-argument get.
 */
package com.telvebex.privategallery.album;

public interface ValueProvider {
    Object get();
}
