/*
 * A prebuilt option set that lets a Lottie JsonReader match the keys "nm", "hd" and "it" by index.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

abstract public class KeyConstants {

    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "hd", "it");
}
