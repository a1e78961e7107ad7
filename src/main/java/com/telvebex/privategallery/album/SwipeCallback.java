/*
 * Pull-gesture callback for the trash preview that closes the activity as soon as a pull begins;
 * the other three events do nothing.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.constant.PullBackFrame;

public final class SwipeCallback implements PullBackFrame.Callback {
    public final TrashPreviewActivity activity;

    public SwipeCallback(TrashPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPull(float progress) {
    }

    @Override
    public final void onPullStart() {
        // The activity finishes when the pull starts, before any progress or completion is
        // reported.
        this.activity.finish();
    }

    @Override
    public final void onPullCancel() {
    }

    @Override
    public final void onPullComplete() {
    }
}
