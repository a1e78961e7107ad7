package com.telvebex.privategallery.album;

// Property keys selected while reading a fill.
public abstract class ShapeFillNames {

    /**
     * selectName returns the position in this list, so reordering changes the indices readers
     * switch on.
     */
    public static final ContextHolder NAMES = ContextHolder.of("nm", "c", "o", "fillEnabled", "r", "hd");

}
