/*
 * Lottie animatable float value built from a keyframe list; createAnimation turns those keyframes
 * into a FloatKeyframeAnimation that interpolates between them.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;

import java.util.List;

public final class ListProducer extends AnimatableFloatValue {
    @Override
    public final BaseKeyframeAnimation createAnimation() {
        return new FloatKeyframeAnimation(getKeyframes());
    }

    public ListProducer(List list) {
        super(list);
    }
}
