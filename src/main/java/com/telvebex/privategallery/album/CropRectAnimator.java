/*
 * Animates a CropImageView's OooOOO rectangle from startRect toward endRect, setting OooOo00 in
 * onStart and clearing it in onEnd.
 */
package com.telvebex.privategallery.album;

import android.graphics.RectF;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropRectAnimator implements AnimationListener {
    public final float deltaBottom;
    public final float deltaLeft;
    public final float deltaRight;
    public final float deltaTop;
    public final RectF endRect;
    public final RectF startRect;
    public final CropImageView view;

    public CropRectAnimator(CropImageView cropImageView, RectF startRect, float f, float f2, float f3, float f4, RectF endRect) {
        this.view = cropImageView;
        this.startRect = startRect;
        this.deltaLeft = f;
        this.deltaTop = f2;
        this.deltaRight = f3;
        this.deltaBottom = f4;
        this.endRect = endRect;
    }

    @Override
    public final void onEnd() {
        // The final rectangle is endRect itself, not the last interpolated one, so the view keeps
        // a reference to the caller's object.
        CropImageView cropImageView = this.view;
        cropImageView.OooOOO = this.endRect;
        cropImageView.invalidate();
        cropImageView.OooOo00 = false;
    }

    @Override
    public final void onStart() {
        this.view.OooOo00 = true;
    }

    /**
     * Each step builds a new RectF from startRect plus each edge's delta times f, leaving
     * startRect unchanged. With a left edge of 10, deltaLeft 40 and f 0.25, the new left edge is
     * 20.
     */
    @Override
    public final void onUpdate(float f) {
        RectF rectF = new RectF(this.startRect.left + (this.deltaLeft * f), this.startRect.top + (this.deltaTop * f), this.startRect.right + (this.deltaRight * f), this.startRect.bottom + (f * this.deltaBottom));
        CropImageView cropImageView = this.view;
        cropImageView.OooOOO = rectF;
        cropImageView.invalidate();
    }
}
