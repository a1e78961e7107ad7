/*
 * Deferred close action for an OpenImageActivity, meant to be posted to a Handler. Modes 0 and 1
 * call finish, and any other mode goes through onBackPressed so the activity's own back handling
 * decides.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.OpenImageActivity;

public final class DelayedActivityRefresh implements Runnable {
    public final int mode;
    public final OpenImageActivity activity;

    public DelayedActivityRefresh(OpenImageActivity openImageActivity, int i) {
        this.mode = i;
        this.activity = openImageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // MediaScanListener posts mode 1 here one second after a successful rename.
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                this.activity.finish();
                return;
            default:
                this.activity.onBackPressed();
                return;
        }
    }
}
