package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

// Property keys selected while reading a shape group.
public abstract class ShapeGroupNames {

    /**
     * selectName returns the position in this list, so reordering changes the indices readers
     * switch on.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "ind", "ks", "hd");

}
