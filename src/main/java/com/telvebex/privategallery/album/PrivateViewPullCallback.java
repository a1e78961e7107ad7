/*
 * Pull-to-dismiss callback that finishes PrivateViewActivity as soon as a pull begins; progress,
 * cancel and completion do nothing.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.constant.PullBackFrame;

public final class PrivateViewPullCallback implements PullBackFrame.Callback {
    public final PrivateViewActivity activity;

    public PrivateViewPullCallback(PrivateViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPull(float progress) {
    }

    @Override
    public final void onPullCancel() {
    }

    @Override
    public final void onPullComplete() {
    }

    @Override
    public final void onPullStart() {
        // Finishing on start means a pull cannot be cancelled back to the viewer.
        this.activity.finish();
    }
}
