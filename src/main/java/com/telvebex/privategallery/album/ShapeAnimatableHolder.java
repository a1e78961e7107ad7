/*
 * Holds an animatable color and four ListProducer values, plus two shared JsonReader name tables:
 * selectName against NM_V_TAGS gives 0 for "nm" and 1 for "v", and against EF_TAG gives 0 for
 * "ef".
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.parser.moshi.JsonReader;

public final class ShapeAnimatableHolder {
    public static final JsonReader.Options EF_TAG = JsonReader.Options.of(new String[]{"ef"});
    public static final JsonReader.Options NM_V_TAGS = JsonReader.Options.of(new String[]{"nm", "v"});
    public AnimatableColorValue effect;
    public ListProducer anchor;
    public ListProducer position;
    public ListProducer scale;
    public ListProducer rotation;
}
