/*
 * Hides part of the video player chrome when run. Type 0 hides the list container and navigation
 * view; any other type hides the toolbar. Both branches then apply the same system UI visibility
 * flags to the root layout.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;

public final class ControlsHideRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 or anything else.
     */
    public final int type;
    public final WpVideoPlayerActivity activity;

    public ControlsHideRunnable(WpVideoPlayerActivity wpVideoPlayerActivity, int i) {
        this.type = i;
        this.activity = wpVideoPlayerActivity;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                WpVideoPlayerActivity wpVideoPlayerActivity = this.activity;
                wpVideoPlayerActivity.listContainer.setVisibility(8);
                wpVideoPlayerActivity.navigationView.setVisibility(8);
                wpVideoPlayerActivity.rootLayout.setSystemUiVisibility(4811);
                return;
            default:
                WpVideoPlayerActivity wpVideoPlayerActivity2 = this.activity;
                wpVideoPlayerActivity2.toolbar.setVisibility(8);
                wpVideoPlayerActivity2.rootLayout.setSystemUiVisibility(4811);
                return;
        }
    }
}
