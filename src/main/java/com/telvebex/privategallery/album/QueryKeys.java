/*
 * Holds one prebuilt Lottie JsonReader name table for fast key matching.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class QueryKeys {

    /**
     * selectName returns the key's index here, 0 for nm through 4 for d.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
