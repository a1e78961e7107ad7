package com.telvebex.privategallery.album;

public abstract class JsonKeys {
    /**
     * One shared options object, built once when the class loads.
     */
    public static final ReaderOptions KEYS = ReaderOptions.of("nm", "c", "o", "tr", "hd");
}
