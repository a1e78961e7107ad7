package com.telvebex.privategallery.album;

import java.util.List;

public final class ListProducer extends AnimatableValueBase {
    @Override
    public final AnimationBase createAnimation() {
        // Each call builds a new animation over the same keyframes list.
        return new FloatKeyframeAnimation(this.keyframes);
    }

    public ListProducer(List list) {
        super(list);
    }
}
