/*
 * Runs the two halves of cleanup after a MoveFilesTask. Mode 0 does background work and then posts
 * mode 1 to the UI thread, and any other mode refreshes the screen. Mode 0 clears the status field
 * and removes each selected item's path from favorites. The UI half resets the selection, reloads
 * the album's media, and then either refreshes the adapter or leaves the screen when the album is
 * empty. Both halves read the activity from the task's arg.
 */
package com.telvebex.privategallery.album;

import android.widget.EditText;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public final class ShowFolderTaskRunnable implements Runnable {
   public final int mode;
   public final MoveFilesTask task;

   public ShowFolderTaskRunnable(MoveFilesTask moveFilesTask, int i) {
      this.mode = i;
      this.task = moveFilesTask;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            MoveFilesTask moveFilesTask = this.task;
            ShowFolderItemActivity showFolderItemActivity = (ShowFolderItemActivity) moveFilesTask.arg;
            // Clearing the status text is wrapped, so a failure such as the view not being an
            // EditText is only printed and the favorites cleanup still runs.
            try {
               ((EditText) showFolderItemActivity.binding.viewStatus).setText("");
            } catch (Exception e) {
               e.printStackTrace();
            }
            ArrayList arrayList = showFolderItemActivity.selectedItems;
            int i = 0;
            while (true) {
               int size2 = arrayList.size();
               if (i >= size2) {
                  break;
               }
               // Only paths already in favorites are removed; for example, with two selected items
               // of which one is a favorite, one removal runs.
               if (showFolderItemActivity.databaseHelper.doesFavoriteExist(((MediaModel) arrayList.get(i)).getFilePath())) {
                  showFolderItemActivity.databaseHelper.removeFromFavorites(((MediaModel) arrayList.get(i)).getFilePath());
               }
               i++;
            }
            // Mode 1 is posted to the UI thread because it touches the adapter and views.
            showFolderItemActivity.runOnUiThread(new ShowFolderTaskRunnable(moveFilesTask, 1));
            break;
         default:
            ShowFolderItemActivity showFolderItemActivity2 = (ShowFolderItemActivity) this.task.arg;
            // updateSelectionTexts empties the selection and notifies the adapter before
            // resetSelection runs.
            showFolderItemActivity2.adapter.updateSelectionTexts();
            showFolderItemActivity2.resetSelection();
            // After an image has been saved, the album id comes from the private folder; otherwise
            // it comes from the launching intent's id extra.
            if (ImageEditorActivity.imageSaved) {
               ShowFolderItemActivity.albumId = String.valueOf(showFolderItemActivity2.getPrivateFolderId());
            } else {
               ShowFolderItemActivity.albumId = showFolderItemActivity2.getIntent().getStringExtra("id");
            }
            showFolderItemActivity2.mediaList = MediaGettingHelper.getMediaFromAlbum(showFolderItemActivity2, ShowFolderItemActivity.albumId);
            // A null list is still passed to refreshMedia; only an empty list leaves the screen.
            if (showFolderItemActivity2.mediaList == null || showFolderItemActivity2.mediaList.size() != 0) {
               showFolderItemActivity2.adapter.refreshMedia(showFolderItemActivity2.mediaList);
            } else {
               showFolderItemActivity2.onBackPressed();
            }
            // The folder list is reloaded before the second emptiness check runs.
            MediaGettingHelper.getAllMediaFolders(showFolderItemActivity2);
            if (showFolderItemActivity2.mediaList != null && showFolderItemActivity2.mediaList.size() == 0) {
               showFolderItemActivity2.onBackPressed();
            } else {
               showFolderItemActivity2.adapter.refreshMedia(showFolderItemActivity2.mediaList);
            }
            break;
      }
   }
}
