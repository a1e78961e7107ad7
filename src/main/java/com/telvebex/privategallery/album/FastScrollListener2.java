/*
 * On every scroll outside the layout editor, slides the bar back into view by animating the
 * helper's offsetX to 0, then restarts or clears the auto-hide timer.
 */
package com.telvebex.privategallery.album;

import android.animation.ObjectAnimator;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener2 extends RecyclerView.OnScrollListener {
    public final FastScrollHelper helper;

    public FastScrollListener2(FastScrollHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        FastScrollHelper fastScroll = this.helper;
        if (!(Boolean) fastScroll.recyclerView.isInEditMode()) {
            // animating blocks a second slide-in while one runs; any old animator is cancelled
            // before a new one replaces it.
            if (!fastScroll.animating) {
                if (fastScroll.fadeAnimator != null) {
                    fastScroll.fadeAnimator.cancel();
                }

                // With a single value the animator starts from getOffsetX and ends at 0, over 150
                // ms on a decelerating curve.
                fastScroll.fadeAnimator = ObjectAnimator.ofInt(fastScroll, "offsetX", new int[]{0});
                fastScroll.fadeAnimator.setInterpolator(new LinearOutSlowInInterpolator());
                fastScroll.fadeAnimator.setDuration(150L);
                fastScroll.fadeAnimator.addListener(new OffsetAnimatorListener(fastScroll));
                fastScroll.animating = true;
                fastScroll.fadeAnimator.start();
            }

            // Each scroll pushes the hide back by fadeDelayMs; with autoHide off, a pending hide
            // is removed instead.
            if (fastScroll.autoHide) {
                if (fastScroll.recyclerView != null) {
                    // Restart the hide delay
                    fastScroll.recyclerView.removeCallbacks(fastScroll.hideRunnable);
                    fastScroll.recyclerView.postDelayed(fastScroll.hideRunnable, (long) fastScroll.fadeDelayMs);
                }
            } else if (fastScroll.recyclerView != null) {
                fastScroll.recyclerView.removeCallbacks(fastScroll.hideRunnable);
            }
        }
    }
}
