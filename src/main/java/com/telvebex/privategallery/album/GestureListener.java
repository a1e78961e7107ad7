/*
 * Reports each single tap-up as handled, so a GestureDetector using it returns true on that event.
 */
package com.telvebex.privategallery.album;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return true;
    }
}
