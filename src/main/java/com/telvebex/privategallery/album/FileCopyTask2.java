/*
 * Copies a list of files into one destination folder on a background thread, in batches of 50, and
 * publishes one percentage per finished batch. doInBackground checks the folder, copies each file
 * in a batch, asks the media scanner to index each copy, and returns a Boolean that is true only
 * when every file copied. That result then reaches onPostExecute on the UI thread, which shows a
 * toast, dismisses the owning activity's dialog, raises refresh flags, reloads folders and clears
 * the selection. mode 0 pairs with PlacePreviewActivity and any other value with PreviewActivity,
 * and the activity passed in must match because both callbacks cast it.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileCopyTask2 extends AsyncTask {

    /**
     * Posts toasts from the worker thread, and after the run is cast to the concrete preview
     * activity that owns the dialog to dismiss.
     */
    public final PreviewBaseActivity activity;
    public final Context context;
    /**
     * Raw list whose elements are cast to File; it is sliced with subList once per batch.
     */
    public final ArrayList files;
    public final String destinationPath;
    public final int batchSize;

    /**
     * 0 selects the PlacePreviewActivity path, where the destination name comes from its helper;
     * any other value selects the PreviewActivity path with the inline "(n)" renaming.
     */
    public final int mode;

    public FileCopyTask2(PreviewBaseActivity activity, Context context, ArrayList files, String destinationPath, int mode) {
        this.mode = mode;
        this.activity = activity;
        // Cancellation is checked only between batches, so up to 50 more files can be copied after
        // a cancel request.
        batchSize = 50;
        this.context = context;
        this.files = files;
        this.destinationPath = destinationPath;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0: {
                Void[] paramss = (Void[]) params;
                // A missing or non-directory destination ends the run at once with false; the
                // toast goes through runOnUiThread because this method runs off the main thread.
                File destDir = new File(destinationPath);
                if (!destDir.exists() || !destDir.isDirectory()) {
                    activity.runOnUiThread(() -> Toast.makeText(context, context.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show());
                    return false;
                }
                int totalFiles = files.size();
                // Rounds up so a partial last batch is still copied: 120 files give ceil(2.4) = 3
                // batches covering 0–50, 50–100 and 100–120. An empty list gives 0 batches, the
                // loop is skipped and the result is true.
                int totalBatches = (int) Math.ceil((double) totalFiles / (double) batchSize);
                boolean allFilesCopied = true;
                for (int i = 0; i < totalBatches; i++) {
                    // Once the task is cancelled, AsyncTask calls onCancelled instead of
                    // onPostExecute, so this false never reaches the success toast logic.
                    if (isCancelled()) {
                        return false;
                    }
                    int start = i * batchSize;
                    // Math.min keeps the last slice inside the list.
                    int end = Math.min(start + batchSize, totalFiles);
                    List batch = files.subList(start, end);
                    boolean isBatchSuccess = true;
                    Iterator iterator = batch.iterator();
                    while (iterator.hasNext()) {
                        File file = (File) iterator.next();
                        // A missing source or a directory is reported with a toast and counted as
                        // a failure, but the rest of the batch still runs.
                        if (!file.exists() || !file.isFile()) {
                            activity.runOnUiThread(() -> Toast.makeText(context, context.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show());
                            isBatchSuccess = false;
                        } else {
                            // In this mode the destination File comes from
                            // PlacePreviewActivity.generateUniqueFile, given the folder and the
                            // source name.
                            File destFile = PlacePreviewActivity.generateUniqueFile(destDir, file.getName());
                            // Try-with-resources closes both streams even when a read or write
                            // fails; the IOException then only marks this batch as failed.
                            try (InputStream input = new FileInputStream(file);
                                 OutputStream output = new FileOutputStream(destFile)) {
                                byte[] buffer = new byte[1024];
                                int length;
                                // read returns -1 at end of file, which ends the loop; each pass
                                // writes only the bytes just read.
                                while ((length = input.read(buffer)) > 0) {
                                    output.write(buffer, 0, length);
                                }
                                // Hands the new path to the media scanner so media queries can
                                // find the copy; no MIME types or completion callback are passed.
                                MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                            } catch (IOException e) {
                                e.printStackTrace();
                                isBatchSuccess = false;
                            }
                        }
                    }
                    // One failed file in any batch makes the final result false, while later
                    // batches keep running.
                    if (!isBatchSuccess) {
                        allFilesCopied = false;
                    }
                    Integer[] numArray = new Integer[1];
                    // Percentage of batches done, truncated to an int: with 3 batches the values
                    // are 33, 66 and 100.
                    numArray[0] = Integer.valueOf((int) ((double) (i + 1) / (double) totalBatches * 100));
                    publishProgress(numArray);
                }
                return allFilesCopied;
            }
            default:
                // Same steps as mode 0 except for how the destination name is chosen.
                Void[] paramss = (Void[]) params;
                File destDir = new File(destinationPath);
                if (!destDir.exists() || !destDir.isDirectory()) {
                    activity.runOnUiThread(() -> Toast.makeText(context, context.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show());
                    return false;
                }
                int totalFiles = files.size();
                int totalBatches = (int) Math.ceil((double) totalFiles / (double) batchSize);
                boolean allFilesCopied = true;
                for (int i = 0; i < totalBatches; i++) {
                    if (isCancelled()) {
                        return false;
                    }
                    int start = i * batchSize;
                    int end = Math.min(start + batchSize, totalFiles);
                    List batch = files.subList(start, end);
                    Iterator iterator = batch.iterator();
                    boolean isBatchSuccess = true;
                    while (iterator.hasNext()) {
                        File file = (File) iterator.next();
                        if (!file.exists() || !file.isFile()) {
                            activity.runOnUiThread(() -> Toast.makeText(context, context.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show());
                            isBatchSuccess = false;
                        } else {
                            String fileName = file.getName();
                            PreviewActivity previewActivity = PreviewActivity.activeInstance;
                            File destFile = new File(destDir, fileName);
                            // The new name is rebuilt from the original name on each pass, so
                            // photo.jpg becomes photo(1).jpg, then photo(2).jpg, never
                            // photo(1)(2).jpg.
                            int counter = 1;
                            // Append "(n)" before the extension until the name is free
                            while (destFile.exists()) {
                                int dotIndex = fileName.lastIndexOf('.');
                                // Without a dot the whole name takes the suffix, so README becomes
                                // README(1); a leading-dot name such as .nomedia has an empty name
                                // part and becomes (1).nomedia.
                                String namePart = dotIndex >= 0 ? fileName.substring(0, dotIndex) : fileName;
                                String extension = dotIndex >= 0 ? fileName.substring(dotIndex) : "";
                                String newName = namePart + "(" + counter + ")" + extension;
                                destFile = new File(destDir, newName);
                                counter++;
                            }
                            try (InputStream input = new FileInputStream(file);
                                 OutputStream output = new FileOutputStream(destFile)) {
                                byte[] buffer = new byte[1024];
                                int length;
                                while ((length = input.read(buffer)) > 0) {
                                    output.write(buffer, 0, length);
                                }
                                MediaScannerConnection.scanFile(context, new String[]{destFile.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                            } catch (IOException e2) {
                                e2.printStackTrace();
                                isBatchSuccess = false;
                            }
                        }
                    }
                    if (!isBatchSuccess) {
                        allFilesCopied = false;
                    }
                    Integer[] numArray = new Integer[1];
                    numArray[0] = (int) ((double) (i + 1) / (double) totalBatches * 100);
                    publishProgress(numArray);
                }
                return allFilesCopied;
        }
    }

    @Override
    public final void onCancelled() {
        // Runs on the UI thread after a cancel: it dismisses the dialog of the matching activity
        // type and reports the copy as failed.
        switch (mode) {
            case 0:
                super.onCancelled();
                ((PlacePreviewActivity) activity).cancelDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.txt_file_copied_fail), Toast.LENGTH_SHORT).show();
                break;
            default:
                super.onCancelled();
                ((PreviewActivity) activity).infoDialog.dismiss();
                Toast.makeText(context, context.getString(R.string.txt_file_copied_fail), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0:
                super.onPostExecute(result);
                // doInBackground returns a Boolean on every path, so this cast and unboxing hold.
                boolean success = ((Boolean) result).booleanValue();
                if (success) {
                    Toast.makeText(context, context.getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.txt_file_copied_fail), Toast.LENGTH_SHORT).show();
                }
                // The cast requires a mode 0 task to have been built with a PlacePreviewActivity.
                PlacePreviewActivity placePreviewActivity = (PlacePreviewActivity) activity;
                placePreviewActivity.cancelDialog.dismiss();
                // Message 1 to both static handlers and the Utils and RefreshFlags booleans ask
                // other screens to reload; these run even when some files failed.
                StatusesActivity.handler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders(placePreviewActivity);
                PlacePreviewActivity.loadAllMediaFolders();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // The static selection is cleared after every finished run, whatever the result.
                PlacePreviewActivity.selectedFiles.clear();
                break;
            default:
                super.onPostExecute(result);
                boolean copied = ((Boolean) result).booleanValue();
                if (copied) {
                    Toast.makeText(context, context.getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, context.getString(R.string.txt_file_copied_fail), Toast.LENGTH_SHORT).show();
                }
                PreviewActivity previewActivity = (PreviewActivity) activity;
                previewActivity.infoDialog.dismiss();
                StatusesActivity.handler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders(previewActivity);
                PreviewActivity.loadAllMediaFolders();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                PreviewActivity.selectedMedia.clear();
                break;
        }
    }

    @Override
    public final void onPreExecute() {
        // Both branches only call the base method; no dialog is shown from here.
        switch (mode) {
            case 0:
                super.onPreExecute();
                break;
            default:
                super.onPreExecute();
                break;
        }
    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        // Only forwards to the base method, so nothing in this class displays the percentages
        // published above.
        switch (mode) {
            case 0:
                super.onProgressUpdate((Integer[]) progress);
                break;
            default:
                super.onProgressUpdate((Integer[]) progress);
                break;
        }
    }
}
