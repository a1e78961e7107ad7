/*
 * Wraps another Lottie value callback and multiplies each Float it yields by 2.55, passing a null
 * value through unchanged.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

public final class AlphaValueCallback extends LottieValueCallback {
    public final LottieValueCallback source;

    public AlphaValueCallback(LottieValueCallback callback) {
        this.source = callback;
    }

    // Scales a 0..100 opacity to 0..255
    @Override
    public final Object getValue(LottieFrameInfo frame) {
        Float alpha = (Float) this.source.getValue(frame);
        // For example, 50 becomes about 127.5; the Float is not rounded here.
        return alpha == null ? null : Float.valueOf(alpha.floatValue() * 2.55F);
    }
}
