package com.telvebex.privategallery.album;

/**
 * Abstract, so it only serves as a holder for KEYS.
 */
public abstract class QueryKeys {

    public static final ReaderOptions KEYS = ReaderOptions.of("nm", "p", "s", "hd", "d");
}
