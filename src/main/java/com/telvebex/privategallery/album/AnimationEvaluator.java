package com.telvebex.privategallery.album;

public interface AnimationEvaluator {
    Object evaluate(FractionContext fractionContext, float f);
}
