/*
 * JsonReader options that match the keys nm, p, s, r and hd by index.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class PropertyNames {
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");
}
