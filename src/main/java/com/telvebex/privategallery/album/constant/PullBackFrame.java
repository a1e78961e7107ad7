/*
 * A FrameLayout that lets the user drag its child down and reports how far the pull got through a
 * Callback. Touch events go to a ViewDragHelper only while pulling is enabled. The inner
 * ViewDragCallback reports onPullStart when a child is captured and onPull as a fraction of the
 * frame height. When the child is released it either reports onPullComplete or reports
 * onPullCancel and settles the child back to the top. computeScroll drives that settle animation
 * frame by frame, and pbPullUp switches which release rule applies.
 */
package com.telvebex.privategallery.album.constant;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class PullBackFrame extends FrameLayout {
    public Callback callback;
    public final ViewDragHelper dragHelper;
    public final int minFlingVelocity;
    /**
     * When false, both touch methods stop feeding the drag helper.
     */
    public boolean pbIsEnable = true;
    /**
     * Selects the release rule in onViewReleased: a distance-from-top threshold when false, a band
     * around zero when true.
     */
    public boolean pbPullUp = false;

    public interface Callback {
        void onPull(float f);

        void onPullCancel();

        void onPullComplete();

        void onPullStart();
    }

    public PullBackFrame(Context context) {
        this(context, null);
    }

    public PullBackFrame(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public PullBackFrame(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // A sensitivity of 0.2 scales the helper's touch slop by 1/0.2, so a drag must move five
        // times the normal slop before the child is captured.
        this.dragHelper = ViewDragHelper.create(this, 0.2f, new ViewDragCallback());
        this.minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
    }

    public void computeScroll() {
        // continueSettling returns true while the settle started by settleCapturedViewAt is still
        // moving; posting an invalidate makes the next frame call computeScroll again, until the
        // view reaches its target.
        if (this.dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public boolean isPullUp() {
        return this.pbPullUp;
    }

    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        return this.pbIsEnable && this.dragHelper.shouldInterceptTouchEvent(motionEvent);
    }

    /**
     * Returns true even when disabled so the frame consumes the gesture; while disabled the events
     * just never reach the drag helper.
     */
    public boolean onTouchEvent(MotionEvent motionEvent) {
        if (!this.pbIsEnable) {
            return true;
        }
        this.dragHelper.processTouchEvent(motionEvent);
        return true;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setPullEnable(boolean z) {
        this.pbIsEnable = z;
    }

    public void setPullUp(boolean z) {
        this.pbPullUp = z;
    }

    public class ViewDragCallback extends ViewDragHelper.Callback {

        public int clampViewPositionHorizontal(View view, int i, int i2) {
            return 0;
        }

        public int clampViewPositionVertical(View view, int i, int i2) {
            return i2 < 0 ? 0 : 1;
        }

        public int getViewHorizontalDragRange(View view) {
            return 0;
        }

        public int getViewVerticalDragRange(View view) {
            // A non-zero vertical range lets the helper capture vertical drags, while the
            // horizontal range of 0 and the horizontal clamp of 0 keep the child from moving
            // sideways.
            return PullBackFrame.this.getHeight();
        }

        public void onViewCaptured(View view, int i) {
            if (PullBackFrame.this.callback != null) {
                PullBackFrame.this.callback.onPullStart();
            }
        }

        public void onViewPositionChanged(View view, int i, int i2, int i3, int i4) {
            if (PullBackFrame.this.callback != null) {
                // i2 is the child's new top; for example, a top of 350 in a 1400-pixel frame
                // reports 0.25.
                PullBackFrame.this.callback.onPull(((float) i2) / ((float) PullBackFrame.this.getHeight()));
            }
        }

        public void onViewReleased(View view, float f, float f2) {
            if (!PullBackFrame.this.isPullUp()) {
                // A release moving down faster than the system minimum fling velocity only needs
                // to pass a tenth of the height, otherwise a seventh; in a 1400-pixel frame a slow
                // release at top 150 is under the 200 threshold and is cancelled.
                if (view.getTop() <= (f2 > ((float) PullBackFrame.this.minFlingVelocity) ? PullBackFrame.this.getHeight() / 10 : PullBackFrame.this.getHeight() / 7)) {
                    if (PullBackFrame.this.callback != null) {
                        PullBackFrame.this.callback.onPullCancel();
                    }
                    // settleCapturedViewAt only starts the animation; the invalidate gets
                    // computeScroll running so it keeps moving.
                    PullBackFrame.this.dragHelper.settleCapturedViewAt(0, 0);
                    PullBackFrame.this.invalidate();
                    return;
                }
                if (PullBackFrame.this.callback != null) {
                    PullBackFrame.this.callback.onPullComplete();
                }
            } else if (view.getTop() > PullBackFrame.this.minFlingVelocity || view.getTop() < (-PullBackFrame.this.minFlingVelocity)) {
                if (PullBackFrame.this.callback != null) {
                    PullBackFrame.this.callback.onPullComplete();
                }
            } else {
                if (PullBackFrame.this.callback != null) {
                    PullBackFrame.this.callback.onPullCancel();
                }
                PullBackFrame.this.dragHelper.settleCapturedViewAt(0, 0);
                PullBackFrame.this.invalidate();
            }
        }

        /**
         * Any child of the frame can be captured, so every drag that passes the slop starts a
         * pull.
         */
        public boolean tryCaptureView(View view, int i) {
            return true;
        }
    }
}
