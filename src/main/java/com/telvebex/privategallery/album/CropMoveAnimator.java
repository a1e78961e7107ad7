/*
 * Drives a two-value animation on a CropImageView. onUpdate linearly interpolates OooO0o0 and
 * OooO0Oo from their start values by their deltas, and onEnd writes the final values and calls
 * OooOOO with OooO0O0 and OooO0OO. OooOOoo stays true from onStart until onEnd.
 */
package com.telvebex.privategallery.album;

import com.isseiaoki.simplecropview.CropImageView;

public final class CropMoveAnimator implements AnimationListener {
    public final float angle;
    public final float deltaX;
    public final float deltaY;
    public final float startX;
    public final float startY;
    public final CropImageView view;
    public final float endY;

    public CropMoveAnimator(CropImageView view, float f, float f2, float f3, float f4, float f5, float f6) {
        this.view = view;
        this.startX = f;
        this.deltaX = f2;
        this.startY = f3;
        this.deltaY = f4;
        this.angle = f5;
        this.endY = f6;
    }

    @Override
    public final void onEnd() {
        // The end value is angle reduced mod 360, not startX plus deltaX. For example, an angle of
        // 450 gives 90, and -90 stays -90 because Java's % keeps the sign.
        float f = this.angle % 360.0f;
        CropImageView cropImageView = this.view;
        cropImageView.OooO0o0 = f;
        cropImageView.OooO0Oo = this.endY;
        cropImageView.OooOOO(cropImageView.OooO0O0, cropImageView.OooO0OO);
        cropImageView.OooOOoo = false;
    }

    @Override
    public final void onStart() {
        this.view.OooOOoo = true;
    }

    /**
     * At f 0.5 with startX 10 and deltaX 80, OooO0o0 becomes 50. OooOO0o runs before invalidate on
     * each step.
     */
    @Override
    public final void onUpdate(float f) {
        float f2 = this.deltaX * f + this.startX;
        CropImageView cropImageView = this.view;
        cropImageView.OooO0o0 = f2;
        cropImageView.OooO0Oo = (f * this.deltaY) + this.startY;
        cropImageView.OooOO0o();
        cropImageView.invalidate();
    }
}
