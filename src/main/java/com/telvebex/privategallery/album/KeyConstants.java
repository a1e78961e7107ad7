package com.telvebex.privategallery.album;

abstract public class KeyConstants {

    /**
     * Shared key set, built once when the class loads.
     */
    public static final ContextHolder KEYS = ContextHolder.of("nm", "hd", "it");
}
