/*
 * Holds one shared instance, exposed through INSTANCE, that carries no state.
 */
package com.telvebex.privategallery.album;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
