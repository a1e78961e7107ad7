/*
 * Handles a destination folder chosen for the media item currently shown in PlacePreviewActivity,
 * and either copies or moves that item depending on the action fixed at construction. Action 0
 * shows a progress dialog and hands the shared static selectedFiles list to FileCopyTask2. Any
 * other action moves the item: on API 30 and above it goes through copyFilesToFolder, and below
 * that through GalleryHelperMethod.moveFile followed by a rescan, refresh flags and a
 * favourite-icon update. Every piece of state it reads or writes lives on the activity, its static
 * fields or Utils.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.util.ArrayList;

public final class AlbumSelectCallback implements CustomDialogCallback {
    /**
     * Chooses the branch in onPathPicked: 0 copies, and any other value moves.
     */
    public final int action;
    public final PlacePreviewActivity activity;

    public AlbumSelectCallback(PlacePreviewActivity placePreviewActivity, int i) {
        this.action = i;
        this.activity = placePreviewActivity;
    }

    @Override
    public final void onPathPicked(String path) {
        int i = this.action;
        PlacePreviewActivity placePreviewActivity = this.activity;
        switch (i) {
            case 0:
                placePreviewActivity.bottomSheetDialog.dismiss();
                Dialog dialog = new Dialog(placePreviewActivity);
                placePreviewActivity.cancelDialog = dialog;
                // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dialog sizes itself to the
                // progress layout.
                dialog.getWindow().setLayout(-2, -2);
                WindowUtils.setWindowBackground(placePreviewActivity.cancelDialog.getWindow(), 0);
                placePreviewActivity.cancelDialog.setContentView(R.layout.progress_dialog);
                // Back presses and outside touches cannot dismiss the dialog, so it stays up until
                // code closes it through cancelDialog.
                placePreviewActivity.cancelDialog.setCancelable(false);
                placePreviewActivity.cancelDialog.setCanceledOnTouchOutside(false);
                placePreviewActivity.cancelDialog.show();
                // selectedFiles is static, so this appends to whatever it already holds, and the
                // copy task receives the whole list.
                PlacePreviewActivity.selectedFiles.add(new File(placePreviewActivity.currentFile.getAbsolutePath()));
                ArrayList list = PlacePreviewActivity.selectedFiles;
                placePreviewActivity.currentFile.getName();
                new FileCopyTask2(placePreviewActivity, placePreviewActivity, list, path, 0).execute(new Void[0]);
                return;
            default:
                placePreviewActivity.bottomSheetDialog.dismiss();
                // pendingMediaFile keeps the source path so the rescan below can use it after
                // currentFile is replaced.
                placePreviewActivity.pendingMediaFile = new File(placePreviewActivity.currentFile.getAbsolutePath());
                // API 30 is Android 11. On this branch the source file is read from mediaList at
                // currentPosition instead of from currentFile.
                if (Build.VERSION.SDK_INT >= 30) {
                    File file = new File(((MediaModel) placePreviewActivity.mediaList.get(placePreviewActivity.currentPosition)).getFilePath());
                    PlacePreviewActivity.selectedFiles.add(file);
                    // Only failure is reported here, with a short toast (duration 0 is
                    // Toast.LENGTH_SHORT).
                    if (!PlacePreviewActivity.copyFilesToFolder(placePreviewActivity, PlacePreviewActivity.selectedFiles, path)) {
                        Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_file_moved_fail), 0).show();
                    }
                    return;
                } else if (GalleryHelperMethod.moveFile(placePreviewActivity, placePreviewActivity.pendingMediaFile.getAbsolutePath(), path, placePreviewActivity.currentFile.getName(), true)) {
                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_file_moved_success), 0).show();
                    // Scans the source path once the move has succeeded, with
                    // RefreshScanListener(5) as the completion listener.
                    MediaScannerConnection.scanFile(placePreviewActivity, new String[]{placePreviewActivity.pendingMediaFile.getAbsolutePath()}, null, new RefreshScanListener(5));
                    if (placePreviewActivity.fromWhatsapp) {
                        placePreviewActivity.fileHelper.deleteTask(((MediaModel) placePreviewActivity.mediaList.get(placePreviewActivity.currentPosition)).getFilePath());
                    }
                    // Sets refresh flags for the folder, photo, search and favourite screens plus
                    // RefreshFlags; this code only sets them.
                    Utils.isCallRefrshFolderItem = true;
                    Utils.isCallRefrshphotofragment = true;
                    Utils.isCallRefrshSearcItem = true;
                    Utils.isCallRefrshfavouriteItem = true;
                    RefreshFlags.needsRefresh = true;
                    // Re-reads the item at the same position so the favourite lookup below checks
                    // the path now stored there.
                    placePreviewActivity.currentFile = new File(((MediaModel) placePreviewActivity.mediaList.get(placePreviewActivity.currentPosition)).getFilePath());
                    if (placePreviewActivity.databaseHelper.doesFavoriteExist(placePreviewActivity.currentFile.getAbsolutePath())) {
                        // A favourite row for the path gives a filled star; otherwise the outline
                        // icon is shown.
                        CommonHelper.setPlaceImageFromResource(placePreviewActivity, R.drawable.img_fill_star, PlacePreviewActivity.previewBinding.imgFav);
                    } else {
                        CommonHelper.setPlaceImageFromResource(placePreviewActivity, R.drawable.ic_favorite_folder_item_black, PlacePreviewActivity.previewBinding.imgFav);
                    }
                    PlacePreviewActivity.loadAllMediaFolders();
                    // Sends message 1 to the search screen's static handler.
                    SearchActivity.searchHandler.sendEmptyMessage(1);
                    // new Handler() binds to the calling thread's Looper, so ActionRunnable2 with
                    // code 11 runs on that thread one second later.
                    new Handler().postDelayed(new ActionRunnable2(this, 11), 1000L);
                    return;
                } else {
                    Toast.makeText(placePreviewActivity.getApplicationContext(), placePreviewActivity.getString(R.string.txt_file_moved_fail), 0).show();
                    return;
                }
        }
    }
}
