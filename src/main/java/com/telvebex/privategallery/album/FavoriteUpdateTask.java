/*
 * Runnable that adds the selected media to favorites and then resets the selection. Mode 0 writes
 * each entry of PhotoFragment.selectedPaths through MainActivity.dbHelper and then posts mode 1 to
 * the main looper. Any nonzero mode dismisses the fragment's progress dialog, clears both
 * selection lists and takes the adapter out of select mode.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public final class FavoriteUpdateTask implements Runnable {
    public final int mode;

    public final AlbumDialogClickListener owner;

    public FavoriteUpdateTask(AlbumDialogClickListener albumDialogClickListener, final int n) {
        this.mode = n;
        this.owner = albumDialogClickListener;
    }

    public void run() {
        switch (mode) {
            default: {
                final PhotoFragment fragment = owner.fragment;
                fragment.dismissProgressDialog();
                PhotoFragment.selectedPaths.clear();
                fragment.copyPaths.clear();
                PhotoFragment.photoAdapter.clearSelectedItems();
                PhotoFragment.photoAdapter.exitSelectMode();
                break;
            }
            case 0: {
                final AlbumDialogClickListener listener = owner;
                // an existing favorite entry is replaced by the current model
                for (final MediaModel mediaModel : (ArrayList<MediaModel>) PhotoFragment.selectedPaths) {
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaModel.getFilePath());
                        MainActivity.dbHelper.addFavorite(mediaModel);
                    } else {
                        MainActivity.dbHelper.addFavorite(mediaModel);
                    }
                }
                // Queuing on the main looper makes the reset run on the UI thread, and only after
                // every database write above has finished.
                new Handler(Looper.getMainLooper()).post(new FavoriteUpdateTask(listener, 1));
            }
        }
    }
}
