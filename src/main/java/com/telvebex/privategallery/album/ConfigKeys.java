/*
 * Holds two shared Lottie JsonReader option sets for matching JSON field names: one for "ef", and
 * one for "ty" and "v".
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ConfigKeys {
    public static final JsonReader.Options primaryKey = JsonReader.Options.of("ef");
    public static final JsonReader.Options secondaryKey = JsonReader.Options.of("ty", "v");
}
