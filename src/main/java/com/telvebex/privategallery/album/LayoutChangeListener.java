package com.telvebex.privategallery.album;

import android.view.View;

/**
 * Layout-change listener by kind: 0 was a CarouselLayoutManager's, any other value a
 * StyledPlayerControlView's (target is that object).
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
        // Both kinds were library listeners merged in by R8 (CarouselLayoutManager's size listener,
        // StyledPlayerControlView's settings-popup relayout); the libraries register their own and
        // expose no public call for them, so nothing is forwarded (see notes/dropped-B1.md).
    }
}
