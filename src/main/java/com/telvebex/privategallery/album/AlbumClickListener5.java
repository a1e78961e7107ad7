/*
 * Handles the folder chosen in the preview screen's copy or move dialog. Mode 0 copies the file
 * being previewed. Any other mode moves it. A copy shows a progress dialog the user cannot dismiss
 * and passes the file to FileCopyTask2 through the shared static selectedMedia list. A move goes
 * through one of two helpers, chosen by API level. Below Android 11, a successful move sets the
 * app's refresh flags, rescans the old path, reloads the folders and posts a delayed follow-up
 * action.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;

public final class AlbumClickListener5 implements CustomDialogCallback {
    public final PreviewActivity activity;
    public final int mode;

    public AlbumClickListener5(PreviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public void onPathPicked(String path) {
        PreviewActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The bottom sheet is closed before the progress dialog opens, so the two are
                // never on screen together.
                activity.bottomSheetDialog.dismiss();
                activity.infoDialog = new Dialog(activity);
                activity.infoDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils.setWindowBackground(activity.infoDialog.getWindow(), 0);
                activity.infoDialog .setContentView(R.layout.progress_dialog);
                // The dialog cannot be cancelled by back or by an outside touch, so it stays up
                // until the copy task dismisses it.
                activity.infoDialog.setCancelable(false);
                activity.infoDialog.setCanceledOnTouchOutside(false);
                activity.infoDialog.show();
                // The current file goes into the shared static selectedMedia list, which the copy
                // task reads. Anything already in the list is copied as well.
                PreviewActivity.selectedMedia.add(new File(activity.currentFile.getAbsolutePath()));
                new FileCopyTask2((PreviewActivity) activity, activity, PreviewActivity.selectedMedia, path, 1).execute(new Void[0]);


                break;
            } default:  {
                activity.bottomSheetDialog.dismiss();
                // The pre-move path is kept in exportedFile, so it can still be scanned after the
                // file has left that location.
                activity.exportedFile = new File(activity.currentFile.getAbsolutePath());
                // If currentIndex is out of range, nothing is moved. The user sees only the closed
                // bottom sheet, with no message.
                if (activity.currentIndex >= 0 && activity.currentIndex < activity.mediaList.size()) {
                    // On Android 11 and later the move goes through the selectedMedia list. Here
                    // only a failure gets a toast, and the success handling below does not run.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        PreviewActivity.selectedMedia.add(new File(activity.mediaList.get(activity.currentIndex).getFilePath()));
                        if (!GalleryHelperMethod.movenewfolderFile30preview(activity, PreviewActivity.selectedMedia, null, path, null, true)) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                        }
                    } else if (GalleryHelperMethod.moveFile(activity, activity.exportedFile.getAbsolutePath(), path, activity.currentFile.getName(), true)) {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                        // The old path is scanned once the file has moved, and RefreshScanListener
                        // mode 5 handles the result.
                        MediaScannerConnection.scanFile(activity, new String[]{activity.exportedFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                        if (activity.fromWhatsapp) {
                            // For files opened from the WhatsApp source, the task kept under the
                            // list path is dropped once the move succeeds.
                            activity.fileHider.deleteTask(activity.mediaList.get(activity.currentIndex).getFilePath());
                        }
                        Utils.isCallRefrshFolderItem = true;
                        Utils.isCallRefrshphotofragment = true;
                        Utils.isCallRefrshSearcItem = true;
                        Utils.isCallRefrshfavouriteItem = true;
                        RefreshFlags.needsRefresh = true;
                        // currentFile is reloaded from the list entry, and the favourite star is
                        // set from the database for that path.
                        activity.currentFile = new File(activity.mediaList.get(activity.currentIndex).getFilePath());
                        if (activity.databaseHelper.doesFavoriteExist(activity.currentFile.getAbsolutePath())) {
                            CommonHelper.setImageFromResource(activity, R.drawable.img_fill_star,   PreviewActivity.previewBinding.imgFav);
                        } else {
                            CommonHelper.setImageFromResource(activity, R.drawable.ic_favorite_folder_item_black,   PreviewActivity.previewBinding.imgFav);
                        }
                        PreviewActivity.loadAllMediaFolders();
                        // Message 1 asks the search screen to refresh its results.
                        SearchActivity.searchHandler.sendEmptyMessage(1);
                        // The follow-up action runs one second later on the current thread's
                        // looper.
                        new Handler().postDelayed(new ActionRunnable2(this, 15), 1000);
                    } else {
                        Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.txt_file_moved_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                break;

            }
        }
    }
}
