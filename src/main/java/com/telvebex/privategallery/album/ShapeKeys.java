/*
 * Prepared JsonReader options for the keys nm, mm and hd, matched as indices 0, 1 and 2.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShapeKeys {
    public static final JsonReader.Options keys;

    static {
        keys = JsonReader.Options.of("nm", "mm", "hd");
    }
}
