/*
 * Contract for content exposing a hidden flag, a transform animation and a list of items.
 */
package com.telvebex.privategallery.album;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import java.util.List;

public interface LayerContent {
    boolean isHidden();

    BaseKeyframeAnimation getTransform();

    List getItems();
}
