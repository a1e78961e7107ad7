/*
 * A Runnable that performs one deferred action on a stored Activity. The action is picked by
 * taskId when the Runnable runs, not when it is built.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;

public final class MediaFoldersLoader implements Runnable {
    public final int taskId;
    public final Activity activity;

    public MediaFoldersLoader(Activity activity, int i) {
        this.taskId = i;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // taskId 0 recreates the activity. Every other value refreshes media data for it.
        switch (this.taskId) {
            case 0:
                // recreate replaces the activity instance, so afterwards the reference held here
                // points at the old instance.
                ActivityCompat.recreate(this.activity);
                return;
            default:
                MediaGettingHelper.refreshMediaData(this.activity);
                return;
        }
    }
}
