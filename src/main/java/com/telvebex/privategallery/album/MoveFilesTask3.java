/*
 * Moves the activity's selected MediaModel files into its destinationPath in two steps that share
 * one Runnable class. Step 0 loops over the selection, copying each file to the album under a
 * timestamp name and deleting the source. After each file it posts a progress update through
 * runOnUiThread, and when the loop ends it posts step 1 the same way. Step 1 dismisses the
 * progress dialog, shows a result toast, drops the moved paths from favourites and clears the
 * selection state. It then reloads the album through FolderItemLoader.
 */
package com.telvebex.privategallery.album;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class MoveFilesTask3 implements Runnable {
    /**
     * 0 runs the copy loop; any other value runs the finish step.
     */
    public final int step;
    public final ShowFolderItemActivity activity;
    public final ProgressDialog progressDialog;

    public MoveFilesTask3(ShowFolderItemActivity showFolderItemActivity, ProgressDialog progressDialog, int i) {
        this.step = i;
        this.activity = showFolderItemActivity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        int i2 = this.step;
        ShowFolderItemActivity showFolderItemActivity = this.activity;
        ProgressDialog progressDialog = this.progressDialog;
        switch (i2) {
            case 0:
                int i3 = 0;
                for (MediaModel mediaModel : (ArrayList<MediaModel>) showFolderItemActivity.selectedItems) {
                    String filePath = mediaModel.getFilePath();
                    File file2 = new File(filePath);
                    String name = file2.getName();
                    int lastIndexOf = name.lastIndexOf(".");
                    // The extension keeps its dot, so "IMG_1.jpg" gives ".jpg"; a name with no
                    // dot, or only a leading dot such as ".nomedia", gives "" because the index
                    // must be above 0.
                    String extension = lastIndexOf > 0 ? name.substring(lastIndexOf) : "";
                    if (!filePath.endsWith(".jpg") && !filePath.endsWith(".jpeg") && !filePath.endsWith(".tiff") && !filePath.endsWith(".tif") && !filePath.endsWith(".heif") && !filePath.endsWith(".heic") && !filePath.endsWith(".ico") && !filePath.endsWith(".png") && !filePath.endsWith(".webp") && !filePath.endsWith(".svg") && !filePath.endsWith(".gif") && !filePath.endsWith(".raw")) {
                        filePath.endsWith(".bmp");
                    }
                    // New name is the current millisecond count plus the extension, so a count of
                    // 123456789 with ".jpg" gives "123456789.jpg".
                    File file3 = new File(showFolderItemActivity.destinationPath, System.currentTimeMillis() + extension);
                    try {
                        // keeps the IOException handler valid for the calls below
                        if (false) {
                            throw (IOException) null;
                        }
                        // The copy comes first, so an IOException from it skips the delete and
                        // that source file stays in place.
                        showFolderItemActivity.copyFileToAlbum(showFolderItemActivity, Uri.fromFile(file2), file3.getName());
                        showFolderItemActivity.deleteMediaFile(file2.getAbsolutePath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // The counter rises even when a copy failed, so progress counts files visited,
                    // not files moved.
                    i3++;
                    // The update is posted to the UI thread with the running count rather than
                    // applied here.
                    showFolderItemActivity.runOnUiThread(new ProgressRunnable(progressDialog, i3, 5));
                }
                // Posted after the loop, so the finish step runs after the progress updates queued
                // before it.
                showFolderItemActivity.runOnUiThread(new MoveFilesTask3(showFolderItemActivity, progressDialog, 1));
                return;
            default:
                int i4 = ShowFolderItemActivity.position;
                progressDialog.dismiss();
                // An rcode of exactly 1 picks the "added to private" message, and any other
                // count uses the moved message.
                if (showFolderItemActivity.rcode == 1) {
                    Toast.makeText(showFolderItemActivity, showFolderItemActivity.getString(R.string.txt_added_to_private), 0).show();
                } else {
                    Toast.makeText(showFolderItemActivity, showFolderItemActivity.getString(R.string.txt_file_moved_success), 0).show();
                }
                // Favourites are matched by the old file paths, which were deleted in step 0.
                for (MediaModel mediaModel2 : (ArrayList<MediaModel>) showFolderItemActivity.selectedItems) {
                    if (showFolderItemActivity.databaseHelper.doesFavoriteExist(mediaModel2.getFilePath())) {
                        showFolderItemActivity.databaseHelper.removeFromFavorites(mediaModel2.getFilePath());
                    }
                }
                // The selection, pending and removed lists are emptied before the reload so the
                // new album view starts with nothing selected.
                showFolderItemActivity.selectedItems.clear();
                showFolderItemActivity.pendingFiles.clear();
                showFolderItemActivity.adapter.notifyDataSetChanged();
                showFolderItemActivity.adapter.refreshMedia(showFolderItemActivity.mediaList);
                showFolderItemActivity.resetSelection();
                showFolderItemActivity.removedUris.clear();
                // refreshMedia(mediaList) above hands the adapter its own list, which empties it: the
                // album is read again into a new list and shown (or left when nothing remains).
                new FolderItemLoader(showFolderItemActivity, 3).run();
                return;
        }
    }
}
