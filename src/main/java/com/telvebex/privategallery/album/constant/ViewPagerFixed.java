/*
 * A ViewPager whose swiping can be switched off with setSwipeEnabled. It also ignores touches
 * while there is no adapter or the adapter is empty. An IllegalArgumentException thrown by the
 * pager's own touch handling is logged and the event is reported as not handled, instead of
 * crashing.
 */
package com.telvebex.privategallery.album.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerFixed extends ViewPager {
    private Context context;
    private boolean swipeEnabled = true;

    public ViewPagerFixed(Context context) {
        super(context);
        this.context = context;
    }

    public ViewPagerFixed(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
    }

    /**
     * Returning false lets the children keep the gesture whenever paging is off, empty or failed.
     */
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        try {
            if (getAdapter() != null && getAdapter().getCount() != 0 && this.swipeEnabled) {
                if (super.onInterceptTouchEvent(motionEvent)) {
                    z = true;
                }
                return z;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean z = false;
        try {
            if (getAdapter() != null && getAdapter().getCount() != 0 && this.swipeEnabled) {
                if (super.onTouchEvent(motionEvent)) {
                    z = true;
                }
                return z;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Takes effect on the next touch event; it does not stop a swipe already settling.
     */
    public void setSwipeEnabled(boolean z) {
        this.swipeEnabled = z;
    }
}
