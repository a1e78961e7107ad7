/*
 * A touch listener whose behaviour depends on kind: kind 0 forwards the event to a DragStartHelper
 * target and returns its answer, while any other kind treats the target as a SearchView.
 */
package com.telvebex.privategallery.album;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.DragStartHelper;

import com.google.android.material.search.SearchView;

public final class TouchDispatchListener
implements View.OnTouchListener {
    public final int kind;
    /**
     * Cast to DragStartHelper or SearchView according to kind, so a mismatched target fails on the
     * first touch.
     */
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
                // SearchView's content touch listener: with adjustNothing input mode a touch on the
                // content hides the keyboard; the touch is never consumed.
                SearchView searchView = (SearchView) object;
                if (searchView.getSoftInputMode() == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    searchView.clearFocusAndHideKeyboard();
                }
                return false;
            }
            // Empty case: kind 0 falls out of the switch to the DragStartHelper call below.
            case 0: 
        }
        // The touch counts as consumed exactly when the helper's onTouch reports it was handled.
        return ((DragStartHelper) object).onTouch((View) source, motionEvent);
    }
}
