/*
 * Creates three float keyframe animations from an AnimationConfig, registers them with the given
 * Listener and subscribes itself to each of them. A change on any of them is then passed on to the
 * callbacks added through addListener. The flag and mode are copied unchanged from the config, and
 * list changes are ignored.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayList;
import java.util.List;

public final class CompositeListener implements PathBase, Callback {
    /**
     * Callbacks in the order they were added; duplicates are kept and called once per entry.
     */
    public final ArrayList listeners = new ArrayList();
    public final boolean flag;
    public final int mode;
    public final FloatKeyframeAnimation second;
    public final FloatKeyframeAnimation third;
    public final FloatKeyframeAnimation fourth;

    public CompositeListener(Listener listener, AnimationConfig animationConfig) {
        this.flag = animationConfig.flag;
        this.mode = animationConfig.mode;
        // Each created animation must be a FloatKeyframeAnimation, or the cast throws
        // ClassCastException.
        KeyframeAnimation secondAnimation = animationConfig.secondProperty.createAnimation();
        this.second = (FloatKeyframeAnimation) secondAnimation;
        KeyframeAnimation thirdAnimation = animationConfig.thirdProperty.createAnimation();
        this.third = (FloatKeyframeAnimation) thirdAnimation;
        KeyframeAnimation fourthAnimation = animationConfig.fourthProperty.createAnimation();
        this.fourth = (FloatKeyframeAnimation) fourthAnimation;
        // Registration with the listener happens before the subscriptions, in second, third,
        // fourth order.
        listener.addAnimation(secondAnimation);
        listener.addAnimation(thirdAnimation);
        listener.addAnimation(fourthAnimation);
        secondAnimation.addListener(this);
        thirdAnimation.addListener(this);
        fourthAnimation.addListener(this);
    }

    // forwards the change to every registered callback
    @Override
    public final void execute() {
        int i = 0;
        while (true) {
            ArrayList arrayList = this.listeners;
            if (i >= arrayList.size()) {
                return;
            }
            ((Callback) arrayList.get(i)).execute();
            i++;
        }
    }

    @Override
    public final void onListsChanged(List list, List list2) {
    }

    public final void addListener(Callback callback) {
        this.listeners.add(callback);
    }
}
