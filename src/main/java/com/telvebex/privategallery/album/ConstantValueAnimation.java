/*
 * An animation that returns one fixed value at any progress by handing that value and the stored
 * progress to its invoker.
 */
package com.telvebex.privategallery.album;

import java.util.Collections;

// Has no keyframes; its value always comes from the invoker with the fixed value and the current progress.
public final class ConstantValueAnimation extends AnimationBase {
    public final Object value;

    public ConstantValueAnimation(ConfigurableInvoker configurableInvoker, Object obj) {
        // Because the keyframe list is empty, getEndProgress is fixed at 1.0 and setProgress only
        // stores the fraction.
        super(Collections.emptyList());
        setInvoker(configurableInvoker);
        this.value = obj;
    }

    @Override
    public final void setProgress(float f) {
        this.progress = f;
    }

    @Override
    public final float getEndProgress() {
        return 1.0f;
    }

    @Override
    public final Object computeValue(AnimationContext animationContext, float f) {
        return getValue();
    }

    @Override
    public final Object getValue() {
        ConfigurableInvoker configurableInvoker = this.invoker;
        float f = this.progress;
        // The fixed value fills both value slots and the progress fills all three fraction slots.
        // For example, progress 0.5 gives applyValues(0, 0, v, v, 0.5, 0.5, 0.5).
        return configurableInvoker.applyValues(0.0f, 0.0f, this.value, this.value, f, f, f);
    }

    @Override
    public final void notifyListeners() {
        if (this.invoker != null) {
            super.notifyListeners();
        }
    }
}
