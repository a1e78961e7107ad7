/*
 * Runs a two-step favorites update chosen by taskId. Step 0 resolves the selected folders into
 * media items and writes each one into the favorites table. It then posts step 1 to the main
 * looper, which dismisses the progress dialog and resets the selection state on the owning
 * fragment. Only step 1 touches views, and step 0 always queues it on the main looper.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.os.Looper;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.Iterator;
import java.util.List;

public final class FavoriteUpdateRunnable implements Runnable {
    public final AlbumClickListener listener;
    /**
     * 0 performs the database update; any other value runs the reset branch.
     */
    public final int taskId;

    public FavoriteUpdateRunnable( AlbumClickListener listener, int taskId) {
        this.taskId = taskId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                AlbumClickListener albumClickListener = this.listener;

                List folderitem = Selectedfolderitem.folderitem(albumClickListener.owner.getActivity(), AllFolderFragment.selectedItems);
                Iterator it = folderitem.iterator();
                while (it.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it.next();
                    // An existing entry is removed and added again, so the stored record is
                    // replaced with the current MediaModel data instead of being duplicated.
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaModel.getFilePath());
                        MainActivity.dbHelper.addFavorite(mediaModel);
                    } else {
                        MainActivity.dbHelper.addFavorite(mediaModel);
                    }
                }

                new Handler(Looper.getMainLooper()).post(new FavoriteUpdateRunnable(albumClickListener, 1));
                return;
            default:
                AllFolderFragment allFolderFragment = this.listener.owner;
                allFolderFragment.dismissProgressDialog();
                AllFolderFragment.selectedItems.clear();
                Selectedfolderitem.folderitem(allFolderFragment.getActivity(), AllFolderFragment.selectedItems).clear();
                // The pending list, the static selection set and the adapter's selection mode are
                // all cleared so the next action starts with nothing selected.
                allFolderFragment.pendingFolderList.clear();
                AllFolderFragment.folderAdapter.clearSelection();
                AllFolderFragment.folderAdapter.exitSelectionMode();
                return;
        }
    }
}
