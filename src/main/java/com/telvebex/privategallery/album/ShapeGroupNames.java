package com.telvebex.privategallery.album;

// Property keys selected while reading a shape group.
public abstract class ShapeGroupNames {

    /**
     * selectName returns the position in this list, so reordering changes the indices readers
     * switch on.
     */
    public static final ContextHolder NAMES = ContextHolder.of("nm", "ind", "ks", "hd");

}
