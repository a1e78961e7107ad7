/*
 * Closes the preview screen as soon as a pull-back gesture begins on PullBackFrame. Pull progress,
 * cancellation and completion are ignored, so the activity finishes even if the pull is released
 * early.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public class PullBackCloseCallback implements PullBackFrame.Callback {
    public final PlacePreviewActivity activity;

    public PullBackCloseCallback(PlacePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullStart() {
        activity.finish();
    }

    @Override
    public void onPull(float progression) {
    }

    @Override
    public void onPullCancel() {
    }

    @Override
    public void onPullComplete() {
    }
}
