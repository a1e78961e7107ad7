/*
 * Ends StatusShowActivity as soon as a pull-back gesture begins; progress, cancel and complete
 * events do nothing.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.StatusShowActivity;
import com.telvebex.privategallery.album.constant.PullBackFrame;

public final class PullBackCallback2 implements PullBackFrame.Callback {
    public final StatusShowActivity activity;

    public PullBackCallback2(StatusShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPullStart() {
        // Finishing at the start rather than on completion closes the screen without waiting for
        // the pull to end.
        this.activity.finish();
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
}
