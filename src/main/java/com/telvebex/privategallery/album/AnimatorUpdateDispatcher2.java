/*
 * Routes ValueAnimator frame updates to one of four targets, chosen by the kind fixed at
 * construction, so a single listener class serves several animated views and drawables. The stored
 * callback is cast to the type that matches the kind on every update, so a mismatched pair fails
 * with ClassCastException on the first frame, not at construction.
 */
package com.telvebex.privategallery.album;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimatorUpdateDispatcher2 implements ValueAnimator.AnimatorUpdateListener {
    public final Drawable.Callback callback;
    public final int kind;

    public AnimatorUpdateDispatcher2(Drawable.Callback callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Kinds 0, 1 and 2 are matched exactly; any other value, negatives included, falls through
        // to the default branch.
        switch (kind) {
            case 0:
                DefaultTimeBar.OooO00o((DefaultTimeBar)this.callback, valueAnimator);
                return;
            case 1:
                DrawerLayoutUtils.OooO00o((DrawerLayout) this.callback, valueAnimator);
                return;
            case 2:
                CircularDrawingDelegate circularDrawingDelegate = (CircularDrawingDelegate) this.callback;
                ToggleState state = circularDrawingDelegate.toggleState;
                // A missing toggle state counts as AUTOMATIC, so only an explicit ENABLED takes
                // the redraw path. This branch ignores the passed animator and reads progress from
                // the delegate's own animator.
                if (state == null) {
                    state = ToggleState.AUTOMATIC;
                }

                if (state == ToggleState.ENABLED) {
                    circularDrawingDelegate.invalidateSelf();
                    return;
                } else {

                    ResultCallback resultCallback = circularDrawingDelegate.resultCallback;
                    if (resultCallback != null) {
                        resultCallback.setProgress(circularDrawingDelegate.animator.currentProgress());
                    }
                    return;
                }
            default:
                MaterialMainContainerBackHelper.OooO00o((ClippableRoundedCornerLayout)this.callback, valueAnimator);
        }
    }
}
