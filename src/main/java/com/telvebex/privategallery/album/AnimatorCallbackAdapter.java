/*
 * Forwards Android animator callbacks to an AnimationListener. Start reports onAnimationStarted,
 * end and cancel both report onAnimationFinished, repeat is ignored, and each frame passes on the
 * animated fraction.
 */
package com.telvebex.privategallery.album;

import android.animation.Animator;
import android.animation.ValueAnimator;

public final class AnimatorCallbackAdapter implements AnimationStateListener, Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Neither field is set by a constructor. listener must be assigned before the animator runs,
     * because every callback except repeat dereferences it.
     */
    public ValueAnimator animator;
    public AnimationListener listener;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.listener.onAnimationFinished();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.listener.onAnimationFinished();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.listener.onAnimationStarted();
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // getAnimatedFraction gives the interpolated fraction, not elapsed time.
        this.listener.onProgressUpdate(valueAnimator.getAnimatedFraction());
    }
}
