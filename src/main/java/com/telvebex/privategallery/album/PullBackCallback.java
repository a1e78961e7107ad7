/*
 * Closes the preview screen as soon as a pull-back gesture starts. The other gesture callbacks do
 * nothing, so progress, cancel and complete have no effect.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.PullBackFrame;

public final class PullBackCallback implements PullBackFrame.Callback {
    public final PreviewActivity activity;
    public PullBackCallback( PreviewActivity activity) {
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
        // The screen closes when the pull starts, not when it completes, so a pull that is later
        // cancelled still closes it.
        activity.finish();
    }
}
