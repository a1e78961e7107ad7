package com.telvebex.privategallery.album;

import android.view.View;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.carousel.CarouselLayoutManager;

/**
 * Routes layout changes by kind: 0 goes to a CarouselLayoutManager and any other value to a
 * StyledPlayerControlView. target must have the matching type, or the cast fails.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final int kind;

    public final Object target;

    public LayoutChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0:
                // All nine bounds are passed on in their original order.
                CarouselLayoutManager.OooO0O0((CarouselLayoutManager) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
            default:
                StyledPlayerControlView.OooO0OO((StyledPlayerControlView) this.target, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
                break;
        }
    }
}
