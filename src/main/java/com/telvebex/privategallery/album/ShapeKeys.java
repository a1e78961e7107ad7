package com.telvebex.privategallery.album;

/**
 * Holds the three key names passed to ContextHolder.of, built once at class load.
 */
public abstract class ShapeKeys {
    public static final ContextHolder keys;

    static {
        keys = ContextHolder.of("nm", "mm", "hd");
    }
}
