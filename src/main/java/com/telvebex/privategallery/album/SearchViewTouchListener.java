/*
 * Forwards each touch to SearchView.OooO, whose boolean result tells Android whether the event was
 * consumed.
 */
package com.telvebex.privategallery.album;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.search.SearchView;

public final class SearchViewTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return SearchView.OooO(view, motionEvent);
    }
}
