/*
 * Drives a vertical pull-down gesture on a PullBackFrame1 through ViewDragHelper. Any child can be
 * captured, horizontal position is pinned at 0, and vertical position cannot go above 0. On
 * release, the view is settled back to the top unless it was pulled past a threshold that depends
 * on fling speed.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.telvebex.privategallery.album.callApp.utilOne.PullBackFrame1;

public final class PullBackDragCallback extends ViewDragHelper.Callback {
    public final PullBackFrame1 frame;

    public PullBackDragCallback(PullBackFrame1 pullBackFrame1) {
        super();
        this.frame=pullBackFrame1;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final boolean tryCaptureView(View view, int i) {
        // Accepts every child view and pointer, so a drag can start anywhere.
        return true;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewCaptured(View view, int i) {
        this.frame.getClass();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionHorizontal(View view, int i, int i2) {
        // Pins the left edge at 0, so the view never moves sideways.
        return 0;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int clampViewPositionVertical(View view, int i, int i2) {
        this.frame.getClass();
        // Stops upward drags at the rest position; for example, a proposed top of -15 becomes 0,
        // while 40 stays 40.
        return Math.max(0, i);
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewVerticalDragRange(View view) {
        // The frame height is reported as the vertical drag range, and a nonzero range lets
        // ViewDragHelper treat vertical motion as a drag.
        return this.frame.getHeight();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final int getViewHorizontalDragRange(View view) {
        return 0;
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
        this.frame.getClass();
    }

    @Override // androidx.customview.widget.ViewDragHelper.Callback
    public final void onViewReleased(View view, float f, float f2) {
        PullBackFrame1 pullBackFrame1 = this.frame;
        pullBackFrame1.getClass();
        // A downward fling faster than minFlingVelocity uses a tenth of the height as the
        // threshold, and any other release uses a seventh. With height 700, a slow release at top
        // 90 is under 100 and snaps back, while a fast one at 90 is over 70 and does not.
        if (view.getTop() <= (f2 > pullBackFrame1.minFlingVelocity ? this.frame.getHeight() / 10 : this.frame.getHeight() / 7)) {
            this.frame.getClass();
            // Starts animating the captured view back to (0, 0), then asks the frame to redraw.
            this.frame.dragHelper.settleCapturedViewAt(0, 0);
            this.frame.invalidate();
            return;
        }
        // Past the threshold, no settle is started here.
        this.frame.getClass();
    }
}
