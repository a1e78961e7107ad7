/*
 * Pull-gesture callback for a PullBackFrame that closes the attached OpenImageActivity. Only the
 * start of a pull acts; pull progress, cancel and completion are ignored.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.constant.PullBackFrame;

public final class ZoomCallback implements PullBackFrame.Callback {
    public final OpenImageActivity activity;

    public ZoomCallback(OpenImageActivity openImageActivity) {
        this.activity = openImageActivity;
    }

    @Override // com.telvebex.privategallery.album.constant.PullBackFrame.Callback
    public final void onPull(float f) {
    }

    @Override // com.telvebex.privategallery.album.constant.PullBackFrame.Callback
    public final void onPullCancel() {
    }

    @Override // com.telvebex.privategallery.album.constant.PullBackFrame.Callback
    public final void onPullComplete() {
    }

    @Override // com.telvebex.privategallery.album.constant.PullBackFrame.Callback
    public final void onPullStart() {
        // Finishing at the start closes the viewer on the first pull movement, so a later cancel
        // cannot keep it open.
        this.activity.finish();
    }
}
