package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

// Property keys selected while reading a trim path.
public abstract class TrimPathNames {

    /**
     * selectName returns the position in this list, so reordering changes the indices readers
     * switch on.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
