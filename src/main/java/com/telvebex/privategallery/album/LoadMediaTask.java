/*
 * Runs one of two background jobs for an activity, chosen by the mode passed in. Mode 0 moves the
 * selected media of a MediaDisplayActivity into its newFolderPath in batches and toasts the
 * percentage after each batch. On success it resets the selection and grid and raises refresh
 * flags for other screens. Any other mode rebuilds a ShowPrivateDataActivity's list of hidden
 * items and then fills its adapter. On API 30 and above the list comes from a saved document tree;
 * below that it comes from a folder under Pictures. doInBackground writes the target activity's
 * fields from the worker thread, and the UI callbacks read them afterwards on the main thread.
 */
package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LoadMediaTask extends AsyncTask {
    /**
     * 0 selects the move job and requires a MediaDisplayActivity target. Every other value selects
     * the hidden-item listing, and the target must then be a ShowPrivateDataActivity, or the casts
     * fail.
     */
    public final int mode;
    public final BaseActivity target;

    public LoadMediaTask(BaseActivity target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final Object doInBackground(Object[] values) {
        switch (this.mode) {
            case 0: {
                MediaDisplayActivity mediaDisplayActivity = (MediaDisplayActivity) this.target;
                try {
                    // After this loop, folder and movedFile refer to the last selected item only.
                    for (MediaModel mediaModel : (ArrayList<MediaModel>) mediaDisplayActivity.selectedList) {
                        mediaDisplayActivity.folder = new File(mediaModel.getFilePath());
                        mediaDisplayActivity.movedFile = new File(mediaDisplayActivity.folder.getAbsolutePath());
                    }
                    ArrayList selectedList = mediaDisplayActivity.selectedList;
                    int size = selectedList.size();
                    // Files are moved in batches of 50, with a progress update after each batch.
                    int batchCount = (int) Math.ceil(size / 50.0);
                    int batch = 0;
                    while (batch < batchCount) {
                        // batch is incremented before the end index is computed. So batch * 50
                        // below is the exclusive end of this batch, and batch is also the count of
                        // batches done for the progress figure.
                        int start = batch * 50;
                        batch++;
                        for (Object item : selectedList.subList(start, Math.min(batch * 50, size))) {
                            // pendingFiles is static and is also filled by ToolbarClickListener.
                            // onPostExecute clears it on both success and failure.
                            MediaDisplayActivity.pendingFiles.add(new File(((MediaModel) item).getFilePath()));
                        }
                        for (File file : (ArrayList<File>) MediaDisplayActivity.pendingFiles) {
                            // A false result from moveFile skips that file without failing the
                            // task. Only a thrown exception makes the task return FALSE.
                            if (GalleryHelperMethod.moveFile(mediaDisplayActivity, file.getAbsolutePath(),
                                    mediaDisplayActivity.newFolderPath, file.getName(), true)) {
                                // Both the old and the new path are scanned, so the media index
                                // drops the removed entry and picks up the moved one.
                                MediaScannerConnection.scanFile(mediaDisplayActivity, new String[]{file.getAbsolutePath()}, null, null);
                                MediaScannerConnection.scanFile(mediaDisplayActivity,
                                        new String[]{new File(mediaDisplayActivity.newFolderPath, file.getName()).getAbsolutePath()},
                                        null, null);
                            }
                        }
                        // publishProgress hands the percentage to onProgressUpdate on the main
                        // thread.
                        publishProgress(new Integer[]{batch * 100 / batchCount});
                    }
                    return Boolean.TRUE;
                } catch (Exception e) {
                    e.printStackTrace();
                    return Boolean.FALSE;
                }
            }
            default: {
                ShowPrivateDataActivity showPrivateAbleActivity = (ShowPrivateDataActivity) this.target;
                // The activity's own list is cleared and refilled in place, then returned, so
                // onPostExecute receives this same object.
                showPrivateAbleActivity.mediaList.clear();
                ArrayList mediaList = showPrivateAbleActivity.mediaList;
                // From API 30 the hidden files are read through the storage access framework,
                // using the tree URI saved in preferences under "treeUri". Below that, a plain
                // directory listing is used.
                if (Build.VERSION.SDK_INT >= 30) {
                    DocumentFile treeDir = DocumentFile.fromTreeUri(showPrivateAbleActivity,
                            Uri.parse(PrefsManager.getInstance().getString3("treeUri")));
                    // fromTreeUri can return null. That case, or a URI that is not a directory,
                    // leaves the list empty.
                    if (treeDir != null && treeDir.isDirectory()) {
                        for (DocumentFile documentFile : treeDir.listFiles()) {
                            // Each item's original location is stored under
                            // "<name>_realpath" by the hide paths. An empty value falls back to DCIM/<app
                            // name>.
                            String realPath = PrefsManager.getInstance().getString3(documentFile.getName() + "_realpath");
                            if (realPath.equalsIgnoreCase("")) {
                                String appName = showPrivateAbleActivity.getResources().getString(R.string.app_name);
                                realPath = CommonHelper.appendTwoStrings(new StringBuilder()
                                                .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)),
                                        File.separator, appName);
                            }
                            // Name, original location and document URI string are passed in that
                            // order; the older branch passes a file path in the third place
                            // instead.
                            mediaList.add(new MediaItem3(documentFile.getName(), realPath, String.valueOf(documentFile.getUri())));
                        }
                    }
                } else {
                    File picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                    // The folder is stored in the activity's hideDir field, not just used locally.
                    showPrivateAbleActivity.hideDir = new File(picturesDir, ".hideGallery");
                    if (showPrivateAbleActivity.hideDir.exists() && showPrivateAbleActivity.hideDir.isDirectory()) {
                        // listFiles returns null on an I/O error or when the path is not a
                        // directory, and that is treated as no files.
                        File[] files = showPrivateAbleActivity.hideDir.listFiles();
                        if (files != null) {
                            for (File file : files) {
                                if (!TextUtils.isEmpty(file.getPath()) && !TextUtils.isEmpty(file.getName())) {
                                    String realPath = PrefsManager.getInstance().getString3(file.getName() + "_realpath");
                                    if (realPath.equalsIgnoreCase("")) {
                                        String appName = showPrivateAbleActivity.getResources().getString(R.string.app_name);
                                        realPath = CommonHelper.appendTwoStrings(new StringBuilder()
                                                        .append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)),
                                                File.separator, appName);
                                    }
                                    mediaList.add(new MediaItem3(file.getName(), realPath, file.getPath()));
                                }
                            }
                        }
                    }
                }
                return mediaList;
            }
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.mode) {
            case 0:
                super.onPostExecute((Boolean) obj);
                MediaDisplayActivity mediaDisplayActivity = (MediaDisplayActivity) this.target;
                // Anything other than TRUE, including null, counts as failure. The pending files
                // are forgotten, the progress dialog is closed if showing, and a failure toast
                // appears.
                if (!Boolean.TRUE.equals(obj)) {
                    MediaDisplayActivity.pendingFiles.clear();
                    if (mediaDisplayActivity.progressDialog != null && mediaDisplayActivity.progressDialog.isShowing()) {
                        mediaDisplayActivity.progressDialog.dismiss();
                    }
                    Toast.makeText(mediaDisplayActivity.getApplicationContext(), mediaDisplayActivity.getString(R.string.txt_file_moved_fail), 0).show();
                    return;
                }
                // On success the activity navigates to the main screen. It then clears the
                // selection and the shared pending list, reloads the grid from allMediaList and
                // hides the selection controls.
                mediaDisplayActivity.goToMainActivity();
                Toast.makeText(mediaDisplayActivity.getApplicationContext(), mediaDisplayActivity.getString(R.string.txt_file_moved_success), 0).show();
                mediaDisplayActivity.selectedList.clear();
                MediaDisplayActivity.pendingFiles.clear();
                mediaDisplayActivity.adapter.notifyDataSetChanged();
                MediaGridAdapter mediaGridAdapter = mediaDisplayActivity.adapter;
                List list = mediaDisplayActivity.allMediaList;
                // The adapter's final list is cleared and refilled rather than replaced, because
                // the adapter holds its own reference to it.
                List items = mediaGridAdapter.items;
                items.clear();
                items.addAll(list);
                mediaGridAdapter.notifyDataSetChanged();
                mediaDisplayActivity.selectText.setVisibility(View.VISIBLE);
                mediaDisplayActivity.totalCountText.setVisibility(View.GONE);
                mediaDisplayActivity.totalCountLabel.setVisibility(View.GONE);
                mediaDisplayActivity.selectAllIcon.setVisibility(View.GONE);
                mediaDisplayActivity.importButton.setVisibility(View.GONE);
                // Message 1 goes to the search screen's static handler, and each static refresh
                // flag is raised before folders are reloaded and the activity is closed.
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders(mediaDisplayActivity);
                mediaDisplayActivity.onBackPressed();
                return;
            default:
                ArrayList mediaList = (ArrayList) obj;
                super.onPostExecute(mediaList);
                ShowPrivateDataActivity showPrivateAbleActivity = (ShowPrivateDataActivity) this.target;
                // A null or empty result shows the bottom bar and hides the divider. The same
                // check runs again after the grid columns are set.
                if (mediaList == null || mediaList.isEmpty()) {
                    showPrivateAbleActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                    showPrivateAbleActivity.binding.divider.setVisibility(View.GONE);

                } else {
                    // The list is reversed in place, so the activity's mediaList, which is the
                    // same object, is reversed too. For example, a listing A, B, C is shown as C,
                    // B, A.
                    Collections.reverse(mediaList);
                    showPrivateAbleActivity.adapter.setItems(mediaList);
                    showPrivateAbleActivity.adapter.notifyDataSetChanged();
                }
                // The view type saved under "prefViewAsPrivateItem" decides the grid columns each
                // time the list loads.
                showPrivateAbleActivity.viewType = Utils.getInstance().getInt(showPrivateAbleActivity, "prefViewAsPrivateItem");
                showPrivateAbleActivity.setGridColumns(showPrivateAbleActivity.viewType, showPrivateAbleActivity.layoutManager);
                if (mediaList == null || mediaList.isEmpty()) {
                    showPrivateAbleActivity.binding.bottomBar.setVisibility(View.VISIBLE);
                    showPrivateAbleActivity.binding.divider.setVisibility(View.GONE);

                } else showPrivateAbleActivity.binding.bottomBar.setVisibility(View.GONE);

                // The progress bar shown in onPreExecute is hidden on every outcome.
                showPrivateAbleActivity.binding.progress.setVisibility(View.GONE);

                return;
        }
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                MediaDisplayActivity mediaDisplayActivity = (MediaDisplayActivity) this.target;
                // A toast duration of 0 is Toast.LENGTH_SHORT, as in the other toasts here.
                Toast.makeText(mediaDisplayActivity.getApplicationContext(), mediaDisplayActivity.getString(R.string.moving_files), 0).show();
                return;
            default:
                super.onPreExecute();
                ((ShowPrivateDataActivity) this.target).binding.progress.setVisibility(View.VISIBLE);
                return;
        }
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        switch (this.mode) {
            case 0:
                Integer[] progress = (Integer[]) values;
                super.onProgressUpdate(progress);
                int intValue = progress[0].intValue();
                MediaDisplayActivity mediaDisplayActivity = (MediaDisplayActivity) this.target;
                // Shows the progress string followed by the number and a percent sign, e.g. 66
                // gives the string then "66%". One toast appears per batch.
                Toast.makeText(mediaDisplayActivity.getApplicationContext(), mediaDisplayActivity.getString(R.string.progress) + intValue + '%', 0).show();
                return;
            default:
                super.onProgressUpdate(values);
                return;
        }
    }
}
