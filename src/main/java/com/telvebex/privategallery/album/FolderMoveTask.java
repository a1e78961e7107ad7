/*
 * Copies a list of files into a destination folder on a background thread, then refreshes the
 * calling gallery screen on the UI thread. doInBackground walks the list in slices of 500 and
 * copies each regular file byte by byte under a name picked by ShowFolderItemActivity.uniqueFile,
 * then asks the media scanner to index the copy. The source files are never deleted. onPostExecute
 * receives the overall result, shows a success or failure toast, clears the activity's selection,
 * refreshes its adapter and sets the shared refresh flags in Utils and RefreshFlags.
 */
package com.telvebex.privategallery.album;

import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Copies the given files into a destination folder in batches using AsyncTask
 */
public final class FolderMoveTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Used as the Context for toasts and the media scanner, and as the screen whose adapter and
     * selection are reset after the copy.
     */
    public final ShowFolderItemActivity activity;
    public final ArrayList<File> files;
    public final File destinationDir;

    public FolderMoveTask(ShowFolderItemActivity activity, ArrayList<File> files, File destinationDir) {
        this.activity = activity;
        this.files = files;
        this.destinationDir = destinationDir;
    }

    @Override
    public final Boolean doInBackground(Void... voids) {

        final int batchSize = 500; // Number of files to process per batch
        int totalFiles = files.size();
        // Batches are rounded up so a partial last batch is still processed, e.g. 1201 files gives
        // ceil(2.402) = 3 batches covering 0-500, 500-1000 and 1000-1201; an empty list gives 0
        // batches and a true result.
        int totalBatches = (int) Math.ceil((double) totalFiles / batchSize);

        boolean allSuccessful = true;

        for (int i = 0; i < totalBatches; i++) {
            int startIndex = i * batchSize;
            // Clamping keeps the last subList end within the list size.
            int endIndex = Math.min(startIndex + batchSize, totalFiles);

            // Process a batch of files
            List<File> batch = files.subList(startIndex, endIndex);
            boolean batchSuccessful = true;

            // A failing file marks its batch as failed but does not stop the loop, so the
            // remaining files are still copied.
            for (File sourceFile : batch) {
                if (sourceFile.exists() && sourceFile.isFile()) {
                    try {
                        String fileName = sourceFile.getName();
                        File targetFile = ShowFolderItemActivity.uniqueFile(destinationDir, fileName);

                        try (BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(sourceFile));
                             BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(targetFile))) {
                            byte[] buffer = new byte[1024];
                            int length;
                            // read returns -1 at end of stream, so the loop stops there; only the
                            // length actually read is written, so the last partial chunk is not
                            // padded.
                            while ((length = inputStream.read(buffer)) > 0) {
                                outputStream.write(buffer, 0, length);
                            }
                            // Let the media scanner pick up the copied file
                            MediaScannerConnection.scanFile(activity, new String[]{targetFile.getAbsolutePath()}, null, null);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        batchSuccessful = false;
                    }
                } else {

                    try {

                        Toast.makeText(activity, activity.getResources().getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();

                    } catch (Exception exe) {
                        exe.printStackTrace();
                    }
                    // Missing sources and directories count as failures, so the whole task reports
                    // failure.
                    batchSuccessful = false;
                }
            }

            if (!batchSuccessful) {
                allSuccessful = false;
            }
        }

        return allSuccessful;
    }

    @Override
    public final void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        int progress = values[0];
        Toast.makeText(activity, activity.getString(R.string.progress) + progress + "%", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPostExecute(Boolean success) {

        // Runs on the UI thread after doInBackground, so the dialog and views can be touched here;
        // the steps below run whether or not every copy succeeded.
        activity.dismissProgressDialog();

        if (success) {
            Toast.makeText(activity, activity.getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(R.string.txt_file_copy_failed), Toast.LENGTH_SHORT).show();
        }

        // Refresh folder data
        activity.selectedItems.clear();

        activity.adapter.notifyDataSetChanged();

        // Rebinds the adapter to the activity's current mediaList after the change notification.
        activity.adapter.refreshMedia(activity.mediaList);

        activity.resetSelection();

        SearchActivity.searchHandler.sendEmptyMessage(1);

        // These shared flags are set so other screens that read them reload their data.
        Utils.isCallRefrshFolderItem = true;
        Utils.isCallRefrshphotofragment = true;
        Utils.isCallRefrshSearcItem = true;
        Utils.isCallRefrshfavouriteItem = true;


        RefreshFlags.needsRefresh = true;
        MediaGettingHelper.getAllMediaFolders(activity);

    }
}
