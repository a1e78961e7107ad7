/*
 * A FrameLayout that feeds its touch stream to a ViewDragHelper driven by PullBackDragCallback and
 * keeps redrawing while the helper settles a view. onInterceptTouchEvent lets the helper decide
 * when to take a gesture from the children. onTouchEvent passes it every event, and computeScroll
 * advances any settle in progress frame by frame.
 */
package com.telvebex.privategallery.album.callApp.utilOne;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.telvebex.privategallery.album.Marker2;
import com.telvebex.privategallery.album.PullBackDragCallback;

public class PullBackFrame1 extends FrameLayout {

    public final boolean enabled = true;

    public final ViewDragHelper dragHelper;
    public final int minFlingVelocity;

    public PullBackFrame1(@NonNull Context context) {
        this(context, null);
    }

    public PullBackFrame1(@NonNull Context context,
                          @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackFrame1(@NonNull Context context,
                          @Nullable AttributeSet attrs,
                          int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // A sensitivity of 0.2 scales the helper's touch slop by 1/0.2, so a finger must travel
        // five times the system slop before a drag is captured.
        dragHelper = ViewDragHelper.create(
                this,
                0.2F,
                new PullBackDragCallback(this)
        );

        minFlingVelocity = ViewConfiguration.get(context)
                .getScaledMinimumFlingVelocity();
    }

    public void setCallback(Marker2 callback) {
    }

    @Override
    public final void computeScroll() {
        // continue settling
        if (dragHelper.continueSettling(true)) {
            // if settling, keep drawing
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return enabled && dragHelper.shouldInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (!enabled) return true;

        dragHelper.processTouchEvent(event);
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN; with
        // false, delivery would stop and the helper would never see the moves.
        return true;
    }

}
