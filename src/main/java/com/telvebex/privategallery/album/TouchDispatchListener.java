package com.telvebex.privategallery.album;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

/**
 * Kind 0 forwards to DragStartHelper; any other kind calls the SearchView handler. The returned
 * boolean tells Android whether the touch was consumed.
 */
public final class TouchDispatchListener
implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    public TouchDispatchListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object object = this.target;
        Object source = view;
        switch (this.kind) {
            default: {
                return SearchView.OooO0OO((SearchView) object, (View) source, motionEvent);
            }
            case 0: 
        }
        return ((DragStartHelper) object).onTouch((View) source, motionEvent);
    }
}
