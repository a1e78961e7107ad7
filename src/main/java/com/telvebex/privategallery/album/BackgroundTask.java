package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

/**
 * Mode 0 writes favorites and then posts mode 1 to the main thread to reset the selection UI. Any
 * other mode does that reset.
 */
public final class BackgroundTask implements Runnable {
    public final int mode;

    public final FolderItemClickListener owner;

    public BackgroundTask(FolderItemClickListener owner,int mode) {
        this.mode=mode;
        this.owner=owner;
    }

    public final void run() {
        switch (mode){
            case 0:{
                ShowFolderItemActivity showFolderItemActivity = owner.activity;

                ArrayList<MediaModel> selectedItemList = showFolderItemActivity.selectedItems;

                // Loop through each media model in the selected items
                for (MediaModel model : selectedItemList) {
                    // Access the filePath property of the current media model
                    String filePath = model.getFilePath();

                    // Check if the item already exists in the favorites database
                    boolean exists = showFolderItemActivity.databaseHelper.doesFavoriteExist(filePath);
                    // An existing favorite is removed and added again, so its stored record is
                    // replaced by the current model. Every selected item ends up a favorite.
                    if (!exists) {
                        // If it doesn't exist, add it to the favorites
                        showFolderItemActivity.databaseHelper.addFavorite(model);
                    } else {
                        // If it already exists, remove it and then re-add it
                        showFolderItemActivity.databaseHelper.removeFromFavorites(filePath);
                        showFolderItemActivity.databaseHelper.addFavorite(model);
                    }
                }

                // Finish up on the main thread
                Handler mainHandler1 = new Handler(Looper.getMainLooper());
                // The reset touches views, so it must run on the main looper.
                mainHandler1.post((Runnable) (new BackgroundTask(owner, 1)));
                return;

            }


            default:{
                (owner.activity).pendingFiles.clear();
                (owner).activity.selectedItems.clear();
                (owner).activity.removedUris.clear();
                ((ShowFolderItemActivity)owner.activity).adapter.updateSelectionTexts();
                ((ShowFolderItemActivity)owner.activity).resetSelection();
                ((ShowFolderItemActivity)owner.activity).dismissProgressDialog();
                return;

            }
        }
    }
}
