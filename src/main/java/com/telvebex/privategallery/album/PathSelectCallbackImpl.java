/*
 * Handles a destination path chosen in a dialog for the activity's selectedItems. Each selected
 * item's file path is added to selectedPaths, and a progress dialog is shown. Mode 0 stores the
 * path in folderPath. On API 30 and later it then runs ActionRunnable 19 on a background thread,
 * and on older versions it runs MoveFilesTask with the path. Any other mode starts FileCopyTask
 * only when the path is an existing directory, and otherwise shows a toast.
 */
package com.telvebex.privategallery.album;

import android.os.Build;
import android.widget.Toast;

import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.File;
import java.util.ArrayList;

public final class PathSelectCallbackImpl implements CustomDialogCallback {
    public final DataDisplayActivity activity;
    public final int mode;

    public PathSelectCallbackImpl(DataDisplayActivity dataDisplayActivity, int i) {
        this.mode = i;
        this.activity = dataDisplayActivity;
    }

    @Override
    public final void onPathPicked(String path) {
        switch (this.mode) {
            case 0:
                DataDisplayActivity dataDisplayActivity = this.activity;
                dataDisplayActivity.bottomSheetDialog.dismiss();
                dataDisplayActivity.folderPath = path;
                dataDisplayActivity.bottomSheetDialog.dismiss();
                dataDisplayActivity.selectedCount = 2;
                if (Build.VERSION.SDK_INT >= 30) {
                    dataDisplayActivity.showProgressDialog();
                    final ArrayList<MediaModel> arrayList = dataDisplayActivity.selectedItems;
                    for (MediaModel mediaModel : arrayList) {
                        String filePath = mediaModel.getFilePath();
                        final File file = new File(filePath);
                        // Paths are appended to selectedPaths without clearing it first, so
                        // entries already there stay in the batch.
                        dataDisplayActivity.selectedPaths.add(file);
                    }
                    DataDisplayActivity.runOnBackgroundThread(new ActionRunnable(this, 19));
                } else {
                    dataDisplayActivity.showProgressDialog();
                    new MoveFilesTask(dataDisplayActivity, path, 1).execute(new Void[0]);
                }
                // Refreshes the static adapter right after the work is started, not after it
                // finishes; the adapter must already exist, as set by GridSetupRunnable.
                DataDisplayActivity.mediaAdapter.notifyDataSetChanged();
                return;

            default:
                DataDisplayActivity dataDisplayActivity2 = this.activity;
                dataDisplayActivity2.bottomSheetDialog.dismiss();
                dataDisplayActivity2.showProgressDialog();
                for (MediaModel mediaModel : (ArrayList<MediaModel>) dataDisplayActivity2.selectedItems) {
                    String filePath = mediaModel.getFilePath();
                    final File file = new File(filePath);
                    dataDisplayActivity2.selectedPaths.add(file);
                }
                ArrayList arrayList = dataDisplayActivity2.selectedPaths;
                File file = new File(path);
                // The destination is checked only in this branch: a missing path or a plain file
                // starts no copy.
                if (file.exists()&&file.isDirectory()){
                    new FileCopyTask(dataDisplayActivity2, dataDisplayActivity2, arrayList, file, 1).execute(new Void[0]);
                }
                else {
                    Toast.makeText(dataDisplayActivity2, dataDisplayActivity2.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
