package com.telvebex.privategallery.album;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Clears the scrollbar's animating flag when its slide-in animation ends or is cancelled, so the
 * next scroll may start a new one.
 */
public final class OffsetAnimatorListener extends AnimatorListenerAdapter {
    public final FastScrollHelper helper;

    public OffsetAnimatorListener(FastScrollHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Animator.cancel also calls onAnimationEnd, so the flag is cleared twice after a cancel.
        // That is harmless.
        this.helper.animating = false;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.helper.animating = false;
    }
}
