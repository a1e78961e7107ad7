/*
 * Adds the files in VideoFragment.moveFileList to favourites off the UI thread. It then posts a
 * second instance to the main looper, which dismisses the progress dialog, empties both selection
 * lists and ends selection mode.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.model.MediaModel;

public final class FavoriteUpdateRunnable2 implements Runnable {
    public final int action;
    public final DialogClickListener4 dialogListener;

    public FavoriteUpdateRunnable2(DialogClickListener4 dialogClickListener4, int i) {
        this.action = i;
        this.dialogListener = dialogClickListener4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                DialogClickListener4 dialogClickListener4 = this.dialogListener;
                // Both branches end in addFavorite. A file that is already a favourite is removed
                // first, so its entry is rebuilt from the current model.
                for (MediaModel model : VideoFragment.moveFileList) {
                    if (MainActivity.dbHelper.doesFavoriteExist(model.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(model.getFilePath());
                        MainActivity.dbHelper.addFavorite(model);
                    } else {
                        MainActivity.dbHelper.addFavorite(model);
                    }
                }
                new Handler(Looper.getMainLooper()).post(new FavoriteUpdateRunnable2(dialogClickListener4, 1));
                return;
            default:
                // This branch runs on the main thread, and every code other than 0 takes it.
                VideoFragment videoFragment = this.dialogListener.fragment;
                videoFragment.dismissProgressDialog();
                VideoFragment.moveFileList.clear();
                videoFragment.selectedFileList.clear();
                VideoFragment.adapter.clearSelection();
                VideoFragment.adapter.exitSelectionMode();
                return;
        }
    }
}
