/*
 * Declares a single callback that builds an animation value from a Lottie JSON reader and a float.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.parser.moshi.JsonReader;

public interface AnimationEvaluator {
    Object evaluate(JsonReader fractionContext, float f);
}
