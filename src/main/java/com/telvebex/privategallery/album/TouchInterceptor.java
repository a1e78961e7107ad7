/*
 * Turns taps on the items of an image editor's tool list into panel changes on
 * ImageEditorActivity. onInterceptTouchEvent finds the child under the touch and lets
 * gestureDetector decide whether the event counts. It then maps the child's adapter position to
 * one of six panels. Because it always returns false, the RecyclerView keeps every event for its
 * own scrolling and child handling, so onTouchEvent here is not reached through interception.
 */
package com.telvebex.privategallery.album;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;

public final class TouchInterceptor implements RecyclerView.OnItemTouchListener {
    /**
     * Must be set whenever host is set, because it is only consulted after host is found non-null.
     */
    public GestureDetector gestureDetector;
    /**
     * Its target must be an ImageEditorActivity; while host is null, every touch is ignored.
     */
    public ActivityResultHandler host;

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean z) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // A touch on empty space between items finds no child and does nothing.
        View findChildViewUnder = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (findChildViewUnder != null) {
            ActivityResultHandler activityResultHandler = this.host;
            // Only events for which the detector's onTouchEvent returns true act, so the
            // detector's listener decides which gestures open a panel.
            if (activityResultHandler != null && this.gestureDetector.onTouchEvent(motionEvent)) {
                int childAdapterPosition = recyclerView.getChildAdapterPosition(findChildViewUnder);
                ImageEditorActivity imageEditorActivity = (ImageEditorActivity) activityResultHandler.target;
                // Positions 0 to 5 select panels 1 to 6: filter, brightness, contrast, blur,
                // saturation and hue. Each branch bounces the tapped item, slides that panel's
                // layout up and calls updateControlVisibility with 0 (VISIBLE) in the panel's slot
                // and 8 (GONE) in the other five. Example: position 2 sets activePanel 3 and
                // passes (8, 8, 0, 8, 8, 8). Any other position, including
                // RecyclerView.NO_POSITION, does nothing.
                if (childAdapterPosition == 0) {
                    findChildViewUnder.startAnimation(AnimationUtils.loadAnimation(imageEditorActivity, R.anim.bounce));
                    // The filter panel reads no seek bar, so selectedProgress keeps whatever value
                    // it held before.
                    imageEditorActivity.activePanel = 1;
                    imageEditorActivity.filterLayout.startAnimation(imageEditorActivity.slideUpAnim);
                    String str = ImageEditorActivity.savePath;
                    ((ImageEditorActivity) activityResultHandler.target).updateControlVisibility(0, 8, 8, 8, 8, 8);
                } else if (childAdapterPosition == 1) {
                    findChildViewUnder.startAnimation(AnimationUtils.loadAnimation(imageEditorActivity, R.anim.bounce));
                    imageEditorActivity.activePanel = 2;
                    // For panels 2 to 6, selectedProgress records the matching seek bar's value at
                    // the moment the panel opens.
                    imageEditorActivity.selectedProgress = imageEditorActivity.brightnessSeekBar.getProgress();
                    imageEditorActivity.brightnessLayout.startAnimation(imageEditorActivity.slideUpAnim);
                    String str2 = ImageEditorActivity.savePath;
                    ((ImageEditorActivity) activityResultHandler.target).updateControlVisibility(8, 0, 8, 8, 8, 8);
                } else if (childAdapterPosition == 2) {
                    findChildViewUnder.startAnimation(AnimationUtils.loadAnimation(imageEditorActivity, R.anim.bounce));
                    imageEditorActivity.activePanel = 3;
                    imageEditorActivity.selectedProgress = imageEditorActivity.contrastSeekBar.getProgress();
                    imageEditorActivity.contrastLayout.startAnimation(imageEditorActivity.slideUpAnim);
                    String str3 = ImageEditorActivity.savePath;
                    ((ImageEditorActivity) activityResultHandler.target).updateControlVisibility(8, 8, 0, 8, 8, 8);
                } else if (childAdapterPosition == 3) {
                    findChildViewUnder.startAnimation(AnimationUtils.loadAnimation(imageEditorActivity, R.anim.bounce));
                    imageEditorActivity.activePanel = 4;
                    imageEditorActivity.selectedProgress = imageEditorActivity.blurSeekBar.getProgress();
                    imageEditorActivity.blurLayout.startAnimation(imageEditorActivity.slideUpAnim);
                    String str4 = ImageEditorActivity.savePath;
                    ((ImageEditorActivity) activityResultHandler.target).updateControlVisibility(8, 8, 8, 0, 8, 8);
                } else if (childAdapterPosition == 4) {
                    findChildViewUnder.startAnimation(AnimationUtils.loadAnimation(imageEditorActivity, R.anim.bounce));
                    imageEditorActivity.activePanel = 5;
                    imageEditorActivity.selectedProgress = imageEditorActivity.saturationSeekBar.getProgress();
                    imageEditorActivity.saturationLayout.startAnimation(imageEditorActivity.slideUpAnim);
                    String str5 = ImageEditorActivity.savePath;
                    ((ImageEditorActivity) activityResultHandler.target).updateControlVisibility(8, 8, 8, 8, 0, 8);
                } else if (childAdapterPosition == 5) {
                    findChildViewUnder.startAnimation(AnimationUtils.loadAnimation(imageEditorActivity, R.anim.bounce));
                    imageEditorActivity.activePanel = 6;
                    imageEditorActivity.selectedProgress = imageEditorActivity.hueSeekBar.getProgress();
                    imageEditorActivity.hueLayout.startAnimation(imageEditorActivity.slideUpAnim);
                    String str6 = ImageEditorActivity.savePath;
                    ((ImageEditorActivity) activityResultHandler.target).updateControlVisibility(8, 8, 8, 8, 8, 0);
                }
            }
        }
        // The gesture is never claimed, so RecyclerView keeps handling scrolls and child clicks
        // even after a panel change.
        return false;
    }
}
