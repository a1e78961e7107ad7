/*
 * Moves the activity's selected media into its destination folder and then resets the screen,
 * using one Runnable class for two steps picked by taskType. Any type other than 0 copies each
 * selected file under a new name, deletes the source, and posts a progress update per file through
 * runOnUiThread. When the loop ends it posts a type 0 instance to the UI thread, which dismisses
 * the dialog, clears the selection lists, reloads the grid, raises refresh flags for other screens
 * and returns to the main activity.
 */
package com.telvebex.privategallery.album;

import android.app.ProgressDialog;
import android.net.Uri;
import android.widget.Toast;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class MoveFilesTask2 implements Runnable {
    public final MediaDisplayActivity activity;
    public final ProgressDialog progressDialog;
    public final int taskType;

    public MoveFilesTask2(MediaDisplayActivity activity, ProgressDialog progressDialog, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        ProgressDialog progressDialog = this.progressDialog;
        MediaDisplayActivity activity = this.activity;
        switch (this.taskType) {
            case 0:
                MediaDisplayActivity mediaDisplayActivity = MediaDisplayActivity.instance;
                // The dialog is dismissed only while the activity is neither finishing nor
                // destroyed and the dialog is still showing; otherwise it is left as is.
                if (!activity.isFinishing() && !activity.isDestroyed() && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                Toast.makeText(activity, activity.getString(R.string.txt_file_moved_success), 0).show();
                activity.selectedList.clear();
                activity.pendingMoveList.clear();
                activity.trashList.clear();
                activity.adapter.notifyDataSetChanged();
                MediaGridAdapter mediaGridAdapter = activity.adapter;
                ArrayList arrayList = activity.allMediaList;
                // Replaces the adapter's items with the full allMediaList contents after the
                // selection has been cleared.
                mediaGridAdapter.items.clear();
                mediaGridAdapter.items.addAll(arrayList);
                mediaGridAdapter.notifyDataSetChanged();
                activity.selectText.setVisibility(0);
                activity.totalCountText.setVisibility(8);
                activity.totalCountLabel.setVisibility(8);
                activity.selectAllIcon.setVisibility(8);
                activity.importButton.setVisibility(8);
                SearchActivity.searchHandler.sendEmptyMessage(1);
                MainActivity.handler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders(activity);
                // onBackPressed runs before goToMainActivity, so the current screen is popped
                // first and then the main activity is opened.
                activity.onBackPressed();
                activity.goToMainActivity();
                return;
            default:
                Iterator it = activity.selectedList.iterator();
                int i = 0;
                while (it.hasNext()) {
                    MediaModel mediaModel = (MediaModel) it.next();
                    String filePath = mediaModel.getFilePath();
                    File file = new File(filePath);
                    String name = file.getName();
                    int lastIndexOf = name.lastIndexOf(".");
                    // Keeps the extension with its dot: photo.JPG gives .JPG, while archive (no
                    // dot) and .hidden (dot at position 0) both give an empty string.
                    String substring = lastIndexOf > 0 ? name.substring(lastIndexOf) : "";
                    if (!filePath.endsWith(".jpg") && !filePath.endsWith(".jpeg") && !filePath.endsWith(".tiff") && !filePath.endsWith(".tif") && !filePath.endsWith(".heif") && !filePath.endsWith(".heic") && !filePath.endsWith(".ico") && !filePath.endsWith(".png") && !filePath.endsWith(".webp") && !filePath.endsWith(".svg") && !filePath.endsWith(".gif") && !filePath.endsWith(".raw")) {
                        filePath.endsWith(".bmp");
                    }
                    // The new name is the current time in milliseconds plus that extension, so the
                    // original base name is not kept.
                    File file2 = new File(activity.destinationPath, System.currentTimeMillis() + substring);
                    try {
                        // The source is deleted only if the copy call returns without throwing;
                        // any exception skips the delete and is printed, and the loop moves on.
                        activity.copyFile(activity, Uri.fromFile(file), file2.getName());
                        activity.deleteMediaFile(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Counts every processed file, including failed ones, so the progress value
                    // reaches the size of the selection.
                    i++;
                    activity.runOnUiThread(new ProgressRunnable(progressDialog, i, 3));
                }
                activity.runOnUiThread(new MoveFilesTask2(activity, progressDialog, 0));
                return;
        }
    }
}
