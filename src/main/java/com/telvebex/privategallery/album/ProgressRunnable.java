/*
 * Sets a ProgressDialog's progress to a fixed value when run. Every branch, including the default
 * taken by any unlisted actionId, ends with the same setProgress call on the stored progress.
 */
package com.telvebex.privategallery.album;

import android.app.ProgressDialog;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;

public final class ProgressRunnable implements Runnable {
    public final int actionId;
    public final ProgressDialog dialog;
    public final int progress;

    /**
     * The argument order differs from the field order: the second argument is the progress and the
     * third is the actionId. So new ProgressRunnable(d, 40, 4) sets d to 40 through the
     * PhotoFragment branch.
     */
    public ProgressRunnable(ProgressDialog progressDialog, int i, int i2) {
        this.actionId = i2;
        this.dialog = progressDialog;
        this.progress = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.progress;
        ProgressDialog dialog = this.dialog;
        switch (this.actionId) {
            case 0: {
                GridLayoutManager manager = AllFolderFragment.gridLayoutManager;
                dialog.setProgress(i);
                return;
            }
            case 1: {
                GridLayoutManager manager = AllFolderFragment.gridLayoutManager;
                dialog.setProgress(i);
                return;
            }
            case 2:
                dialog.setProgress(i);
                return;
            case 3: {
                MediaDisplayActivity activity = MediaDisplayActivity.instance;
                dialog.setProgress(i);
                return;
            }
            case 4: {
                GridLayoutManager manager = PhotoFragment.gridLayoutManager;
                dialog.setProgress(i);
                return;
            }
            case 5: {
                int position = ShowFolderItemActivity.position;
                dialog.setProgress(i);
                return;
            }
            default: {
                GridLayoutManager manager = VideoFragment.layoutManager;
                dialog.setProgress(i);
                return;
            }
        }
    }
}
