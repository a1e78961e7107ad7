package com.telvebex.privategallery.album;

// Property keys selected while reading a trim path.
public abstract class TrimPathNames {

    /**
     * selectName returns the position in this list, so reordering changes the indices readers
     * switch on.
     */
    public static final ContextHolder NAMES = ContextHolder.of("s", "e", "o", "nm", "m", "hd");
}
