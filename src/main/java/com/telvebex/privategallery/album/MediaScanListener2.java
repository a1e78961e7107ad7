/*
 * Runs when the media scanner finishes a path rescanned by DeleteConfirmListener. It calls
 * MediaGettingHelper.getAllMediaFolders with the activity of that listener's
 * SavedStatusesFragment, and both type values do the same.
 */
package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;

public final class MediaScanListener2 implements MediaScannerConnection.OnScanCompletedListener {
    public final int type;
    public final DeleteConfirmListener owner;

    public MediaScanListener2(DeleteConfirmListener owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (this.type) {
            case 0:
                // The fragment's activity is looked up when the scan completes, not when the
                // delete started.
                MediaGettingHelper.getAllMediaFolders(this.owner.holder.getActivity());
                return;
            default:
                MediaGettingHelper.getAllMediaFolders(this.owner.holder.getActivity());
                return;
        }
    }
}
