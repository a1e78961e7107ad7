/*
 * Copies a list of files into a destination folder on a background thread, shows a horizontal
 * progress dialog while it runs, and then refreshes the screen that started the copy. The integer
 * chosen at construction selects the kind of host, and each of the four AsyncTask callbacks
 * switches on it. onPreExecute creates and shows the dialog, and doInBackground copies files in
 * slices of 500 while publishing a running count. onProgressUpdate moves the bar to that count.
 * onPostExecute dismisses the dialog, shows a result toast, clears the host's selection and sets
 * shared static refresh flags. The progressDialog field is created in onPreExecute and is read by
 * the other callbacks.
 */
package com.telvebex.privategallery.album;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Raw AsyncTask, so parameters, progress and result are all Object and every callback casts them;
 * the code publishes Integer[] progress and returns a Boolean. The host follows taskType: 0 is
 * AllFolderFragment, 1 is DataDisplayActivity, 2 is MediaDisplayActivity, 3 is PhotoFragment, and
 * any other value is VideoFragment. The host must be an instance of the matching class, or the
 * casts throw ClassCastException.
 */
public final class FileCopyTask extends AsyncTask {
    /**
     * Read by every switch in this class and never checked for range, so any value other than 0 to
     * 3 takes the VideoFragment branch.
     */
    public final int taskType;
    /**
     * Typed as Object so one field can hold any of the five host kinds; each branch casts it to
     * its own class before use.
     */
    public final Object host;
    /**
     * Used to build the progress dialog and to load its title text; for type 0, type 3 and the
     * default branch it is cast to FragmentActivity, so it must be one there.
     */
    public final Context context;
    /**
     * Raw list whose elements are cast to File in doInBackground, so every element must be a File;
     * only type 0 also takes the dialog maximum from its size.
     */
    public final ArrayList files;
    /**
     * Every copy is written inside this folder under a name returned by the host's unique-file
     * helper; this class never creates the folder.
     */
    public final File destinationDir;
    /**
     * Null until onPreExecute assigns it; onProgressUpdate and onPostExecute dereference it, so
     * they depend on onPreExecute having run first.
     */
    public ProgressDialog progressDialog;

    /**
     * Only stores its arguments; nothing is copied until the task is executed.
     */
    public FileCopyTask(Object parent, Context context, ArrayList files, File destinationDir, int type) {
        this.taskType = type;
        this.host = parent;
        this.context = context;
        this.files = files;
        this.destinationDir = destinationDir;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // All five branches run the same algorithm and differ only in the host cast, the
        // unique-name helper and the Context handed to the media scanner.
        switch (taskType) {
            case 0:
                // The cast needs the runtime parameter array to be a Void array; the result is
                // never used.
                Void[] voidParams = (Void[]) params;
                AllFolderFragment parent1 = (AllFolderFragment) host;
                List fileList = files;
                File destDir = this.destinationDir;
                // Files are taken in slices of this size; success is tracked per slice, but every
                // file is still tried.
                int batchSize = 500;
                int processedCount = 0;
                boolean allSuccess = true;

                int totalFiles = fileList.size();
                // Example: 1201 files gives ceil(2.402) = 3 slices, covering indexes 0–499,
                // 500–999 and 1000–1200. An empty list gives 0 slices and the method returns true.
                int totalBatches = (int) Math.ceil((double) totalFiles / (double) batchSize);

                // Loop over each batch
                for (int batchIndex = 0; batchIndex < totalBatches; batchIndex++) {
                    int startIndex = batchIndex * batchSize;
                    // Math.min clamps the last slice so subList never reaches past the end of the
                    // list.
                    int endIndex = Math.min(startIndex + batchSize, totalFiles);
                    // subList returns a view backed by the shared list, so that list must keep its
                    // size while the task runs.
                    List<File> batch = fileList.subList(startIndex, endIndex);

                    // A failed file only clears this flag; the loop goes on with the remaining
                    // files.
                    boolean batchSuccess = true;

                    // Process each file in the batch
                    for (File file : batch) {
                        // Missing paths and directories are skipped entirely: they are not
                        // counted, they publish no progress and they do not change the result.
                        if (file.exists() && file.isFile()) {
                            String fileName = file.getName();
                            // Asks AllFolderFragment.uniqueFile for the destination inside destDir
                            // under the source file's name.
                            File destinationFile = AllFolderFragment.uniqueFile(destDir, fileName);
                            boolean fileCopiedSuccessfully = true;

                            // Copy file using streams
                            try (
                                    InputStream in = new BufferedInputStream(new FileInputStream(file));
                                    OutputStream out = new BufferedOutputStream(new FileOutputStream(destinationFile))
                            ) {
                                // Copies in 1 KB chunks; read returns -1 at end of file, which
                                // ends the loop. After the loop, a media scan of the new file is
                                // requested with the fragment's activity as context; the scan is
                                // skipped when the copy throws.
                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, bytesRead);
                                }

                                // Scan the destination file for media updates

                                MediaScannerConnection.scanFile(parent1.getActivity(), new String[]{destinationFile.getAbsolutePath()}, null, null);

                            } catch (IOException e) {
                                // Any IOException from opening either stream, reading or writing
                                // lands here; the file is marked failed and processing carries on.
                                e.printStackTrace();
                                fileCopiedSuccessfully = false;
                            }

                            if (!fileCopiedSuccessfully) {
                                batchSuccess = false;
                            }

                            // Incremented for every existing file, whether or not its copy
                            // succeeded, so the bar advances once per attempt.
                            processedCount++;
                            // Publishes the absolute count, not a step; onProgressUpdate receives
                            // it on the main thread.
                            publishProgress(new Integer[]{processedCount});
                        }
                    }

                    if (!batchSuccess) {
                        allSuccess = false;
                    }
                }

                // True only if no attempted copy threw an exception; skipped entries never make it
                // false.
                return allSuccess;

            // Type 1 uses a DataDisplayActivity host, which is also passed straight to the media
            // scanner as its Context.
            case 1:
                Void[] voidParams1 = (Void[]) params;
                DataDisplayActivity parent2 = (DataDisplayActivity) host;
                ArrayList selectedFiles = files;
                File targetDir = this.destinationDir;
                boolean overallSuccess = true;
                int filesSuccessfullyCopied = 0;

                int totalMediaFiles = selectedFiles.size();
                int mediaBatchSize = 500;  // Process in batches of 500
                // Same slice arithmetic as type 0: 500 files give exactly 1 slice, and 501 files
                // give 2.
                int totalMediaBatches = (int) Math.ceil((double) totalMediaFiles / (double) mediaBatchSize);

                for (int batchIndex = 0; batchIndex < totalMediaBatches; batchIndex++) {
                    int startIndex = batchIndex * mediaBatchSize;
                    int endIndex = Math.min(startIndex + mediaBatchSize, totalMediaFiles);
                    // View over the shared list, so the list must not change size during the copy.
                    List<File> batch = selectedFiles.subList(startIndex, endIndex);

                    boolean batchSuccess = true;

                    for (File file : batch) {
                        if (file.exists() && file.isFile()) {
                            String fileName = file.getName();
                            // The destination name comes from DataDisplayActivity.getUniqueFile
                            // for targetDir.
                            File destinationFile = DataDisplayActivity.getUniqueFile(targetDir, fileName);
                            boolean fileCopied = true;

                            try (
                                    InputStream in = new BufferedInputStream(new FileInputStream(file));
                                    OutputStream out = new BufferedOutputStream(new FileOutputStream(destinationFile))
                            ) {
                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, bytesRead);
                                }
                                // Reached only after the whole file has been written without an
                                // exception; no scan callback is registered.
                                MediaScannerConnection.scanFile(parent2, new String[]{destinationFile.getAbsolutePath()}, null, null);
                            } catch (IOException e) {
                                e.printStackTrace();
                                fileCopied = false;
                            }

                            if (!fileCopied) {
                                batchSuccess = false;
                            }

                            // Incremented after failed copies as well, just like processedCount in
                            // type 0.
                            filesSuccessfullyCopied++;
                            publishProgress(new Integer[]{filesSuccessfullyCopied});
                        }
                    }

                    if (!batchSuccess) {
                        overallSuccess = false;
                    }
                }

                // False if any attempted copy in any slice threw an exception.
                return overallSuccess;

            case 2:
                Void[] voidParams2 = (Void[]) params;
                // Type 2 uses a MediaDisplayActivity host, which also serves as the scanner's
                // Context.
                MediaDisplayActivity parentActivity = (MediaDisplayActivity) host;
                ArrayList fileList2 = files;
                File destinationDirectory = this.destinationDir;

                int batchSize2 = 500;  // Batch size for processing
                int processedCount2 = 0;
                boolean allSuccess2 = true;

                int totalFiles2 = fileList2.size();
                // Same slice count as the other branches: ceil(size / 500), which is 0 for an
                // empty list.
                int totalBatches2 = (int) Math.ceil((double) totalFiles2 / (double) batchSize2);

                // Loop over each batch
                for (int batchIndex = 0; batchIndex < totalBatches2; batchIndex++) {
                    int startIndex = batchIndex * batchSize2;
                    int endIndex = Math.min(startIndex + batchSize2, totalFiles2);
                    List<File> batch2 = fileList2.subList(startIndex, endIndex);

                    boolean batchSuccess2 = true;

                    // Process each file in the batch
                    for (File file : batch2) {
                        if (file.exists() && file.isFile()) {
                            String fileName = file.getName();
                            // The destination comes from MediaDisplayActivity.getUniqueFile.
                            File destinationFile = MediaDisplayActivity.getUniqueFile(destinationDirectory, fileName);
                            boolean fileCopiedSuccessfully2 = true;

                            // Copy file using streams
                            try (
                                    InputStream in = new BufferedInputStream(new FileInputStream(file));
                                    OutputStream out = new BufferedOutputStream(new FileOutputStream(destinationFile))
                            ) {
                                // Same 1 KB loop; the media scan after it uses the activity itself
                                // as context.
                                byte[] buffer = new byte[1024];
                                int bytesRead;
                                while ((bytesRead = in.read(buffer)) > 0) {
                                    out.write(buffer, 0, bytesRead);
                                }

                                // Scan the destination file for media updates

                                MediaScannerConnection.scanFile(parentActivity, new String[]{destinationFile.getAbsolutePath()}, null, null);

                            } catch (IOException e) {
                                e.printStackTrace();
                                fileCopiedSuccessfully2 = false;
                            }

                            if (!fileCopiedSuccessfully2) {
                                batchSuccess2 = false;
                            }

                            processedCount2++;
                            publishProgress(new Integer[]{processedCount2});
                        }
                    }

                    if (!batchSuccess2) {
                        allSuccess2 = false;
                    }
                }

                return allSuccess2;

            case 3:
                Void[] voidParams3 = (Void[]) params;
                // Type 3 uses a PhotoFragment host; the scanner context comes from its
                // getActivity().
                PhotoFragment parent3 = (PhotoFragment) host;
                List fileList3 = files;
                File destDir3 = this.destinationDir;
                int batchSize3 = 500;
                int processedCount3 = 0;
                boolean allSuccess3 = true;

                int totalFiles3 = fileList3.size();
                // Example: 500 files give 1 slice, and 1000 files give 2 slices of 500 each.
                int totalBatches3 = (int) Math.ceil((double) totalFiles3 / (double) batchSize3);

                // Loop over each batch
                for (int batchIndex3 = 0; batchIndex3 < totalBatches3; batchIndex3++) {
                    int startIndex3 = batchIndex3 * batchSize3;
                    int endIndex3 = Math.min(startIndex3 + batchSize3, totalFiles3);
                    List<File> batch3 = fileList3.subList(startIndex3, endIndex3);

                    boolean batchSuccess3 = true;

                    // Process each file in the batch
                    for (File file : batch3) {
                        if (file.exists() && file.isFile()) {
                            String fileName3 = file.getName();
                            // The destination comes from PhotoFragment.getUniqueFile.
                            File destinationFile3 = PhotoFragment.getUniqueFile(destDir3, fileName3);
                            boolean fileCopiedSuccessfully3 = true;

                            // Copy file using streams
                            try (
                                    InputStream in3 = new BufferedInputStream(new FileInputStream(file));
                                    OutputStream out3 = new BufferedOutputStream(new FileOutputStream(destinationFile3))
                            ) {
                                byte[] buffer = new byte[1024];
                                int bytesRead3;
                                while ((bytesRead3 = in3.read(buffer)) > 0) {
                                    out3.write(buffer, 0, bytesRead3);
                                }

                                // Scan the destination file for media updates
                                MediaScannerConnection.scanFile(parent3.getActivity(), new String[]{destinationFile3.getAbsolutePath()}, null, null);

                            } catch (IOException e) {
                                e.printStackTrace();
                                fileCopiedSuccessfully3 = false;
                            }

                            if (!fileCopiedSuccessfully3) {
                                batchSuccess3 = false;
                            }

                            // Counts attempts, not successes; skipped entries are not counted.
                            processedCount3++;
                            publishProgress(new Integer[]{processedCount3});
                        }
                    }

                    if (!batchSuccess3) {
                        allSuccess3 = false;
                    }
                }

                return allSuccess3;

            default:
                Void[] voidParams4 = (Void[]) params;
                // Default branch: any taskType other than 0 to 3 treats the host as a
                // VideoFragment.
                VideoFragment parent4 = (VideoFragment) host;
                List fileList4 = files;
                File destDir4 = this.destinationDir;
                int batchSize4 = 500;
                int processedCount4 = 0;
                boolean allSuccess4 = true;

                int totalFiles4 = fileList4.size();
                // Same ceil(size / 500) slicing as the other branches.
                int totalBatches4 = (int) Math.ceil((double) totalFiles4 / (double) batchSize4);

                // Loop over each batch
                for (int batchIndex4 = 0; batchIndex4 < totalBatches4; batchIndex4++) {
                    int startIndex4 = batchIndex4 * batchSize4;
                    int endIndex4 = Math.min(startIndex4 + batchSize4, totalFiles4);
                    List<File> batch4 = fileList4.subList(startIndex4, endIndex4);

                    boolean batchSuccess4 = true;

                    // Process each file in the batch
                    for (File file : batch4) {
                        if (file.exists() && file.isFile()) {
                            // Only existing regular files reach this point.
                            String fileName4 = file.getName();
                            // Same copy flow as type 0; the destination File comes from
                            // VideoFragment.uniqueFile.
                            File destinationFile4 = VideoFragment.uniqueFile(destDir4, fileName4);
                            boolean fileCopiedSuccessfully4 = true;

                            // Copy file using streams
                            try (
                                    InputStream in4 = new BufferedInputStream(new FileInputStream(file));
                                    OutputStream out4 = new BufferedOutputStream(new FileOutputStream(destinationFile4))
                            ) {
                                byte[] buffer = new byte[1024];
                                int bytesRead4;
                                while ((bytesRead4 = in4.read(buffer)) > 0) {
                                    out4.write(buffer, 0, bytesRead4);
                                }

                                // Scan the destination file for media updates
                                MediaScannerConnection.scanFile(parent4.getActivity(), new String[]{destinationFile4.getAbsolutePath()}, null, null);

                            } catch (IOException e) {
                                e.printStackTrace();
                                fileCopiedSuccessfully4 = false;
                            }

                            if (!fileCopiedSuccessfully4) {
                                batchSuccess4 = false;
                            }

                            // The count is published after each attempted file, successful or not.
                            processedCount4++;
                            publishProgress(new Integer[]{processedCount4});
                        }
                    }

                    if (!batchSuccess4) {
                        allSuccess4 = false;
                    }
                }

                return allSuccess4;
        }

    }

    /**
     * Runs on the main thread with the Boolean from doInBackground; each branch unboxes it, so a
     * null result would throw. Order in each branch: close the dialog, show the toast, clear the
     * selection, refill the adapter, notify handlers, set the refresh flags, then reload the
     * host's data.
     */
    @Override
    public final void onPostExecute(Object result) {
        switch(this.taskType) {
            case 0:
                Boolean success = (Boolean)result;
                super.onPostExecute(success);
                // The isShowing check skips dismissing a dialog that is already gone.
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                if (success) {
                    Toast.makeText(((AllFolderFragment)this.host).getActivity(), ((AllFolderFragment)this.host).getActivity().getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(((AllFolderFragment)this.host).getActivity(), ((AllFolderFragment)this.host).getActivity().getString(R.string.txt_file_copy_failed), Toast.LENGTH_SHORT).show();
                }

                // Empties the static selection first; the list that Selectedfolderitem.folderitem
                // returns for that now-empty selection is then cleared too.
                AllFolderFragment.selectedItems.clear();
                Selectedfolderitem.folderitem(((AllFolderFragment)this.host).getActivity(), AllFolderFragment.selectedItems).clear();
                AllFolderFragment.folderAdapter.notifyDataSetChanged();
                // Refills the adapter from the static albumList and then clears its selection
                // state.
                AllFolderFragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                AllFolderFragment.folderAdapter.clearSelection();
                // Message 1 goes to SearchActivity.searchHandler; every branch sends it.
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // The same four static Utils flags and RefreshFlags.needsRefresh are set to true
                // in every branch, so any code that reads them later sees the change.
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((AllFolderFragment)this.host).refreshFolders();
                break;
            case 1:
                Boolean result2 = (Boolean)result;
                super.onPostExecute(result2);
                ((DataDisplayActivity)this.host).dismissProgressDialog();
                // Type 1 closes two dialogs: the host's own, through dismissProgressDialog on the
                // line above, and this task's.
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                if (result2) {
                    Toast.makeText((DataDisplayActivity)this.host, ((DataDisplayActivity)this.host).getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText((DataDisplayActivity)this.host, ((DataDisplayActivity)this.host).getString(R.string.txt_file_copy_failed), Toast.LENGTH_SHORT).show();
                }

                ((DataDisplayActivity)this.host).selectedPaths.clear();
                // Runs after selectedPaths is cleared, so the adapter redraws with no items
                // selected before it is reloaded from the host's mediaList.
                DataDisplayActivity.mediaAdapter.notifyDataSetChanged();
                DataDisplayActivity.mediaAdapter.reloadMedia(((DataDisplayActivity)this.host).mediaList);
                // Sends message 1 to DataDisplayActivity.handler and then has the adapter update
                // its counters.
                DataDisplayActivity.handler.sendEmptyMessage(1);
                DataDisplayActivity.mediaAdapter.updateCounters();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                // Reloads the folder data with the activity as context after the flags are set.
                MediaGettingHelper.getAllMediaFolders((DataDisplayActivity)this.host);
                break;
            case 2:
                Boolean result3 = (Boolean)result;
                super.onPostExecute(result3);
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                if (result3) {

                    // The toast uses the application context; this branch ends by calling the
                    // host's onBackPressed.
                    Toast.makeText(((MediaDisplayActivity)this.host).getApplicationContext(), ((MediaDisplayActivity)this.host).getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(((MediaDisplayActivity)this.host).getApplicationContext(), ((MediaDisplayActivity)this.host).getString(R.string.txt_file_copy_failed), Toast.LENGTH_SHORT).show();
                }
                ((MediaDisplayActivity)this.host).selectedList.clear();
                ((MediaDisplayActivity)this.host).adapter.notifyDataSetChanged();

                // Replaces the adapter's items with the full allMediaList, then notifies it again.
                MediaGridAdapter adapter = ((MediaDisplayActivity)this.host).adapter;
                ArrayList allMediaList = ((MediaDisplayActivity)this.host).allMediaList;
                adapter.items.clear();
                adapter.items.addAll(allMediaList);
                adapter.notifyDataSetChanged();
                ((MediaDisplayActivity)this.host).selectText.setVisibility(View.VISIBLE);
                ((MediaDisplayActivity)this.host).totalCountText.setVisibility(View.GONE);
                ((MediaDisplayActivity)this.host).totalCountLabel.setVisibility(View.GONE);
                ((MediaDisplayActivity)this.host).selectAllIcon.setVisibility(View.GONE);
                ((MediaDisplayActivity)this.host).importButton.setVisibility(View.GONE);
                SearchActivity.searchHandler.sendEmptyMessage(1);
                // Type 2 also sends message 1 to MainActivity.handler.
                MainActivity.handler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                // Folder data is reloaded before the host's onBackPressed runs on the next line,
                // which makes leaving the screen the last step.
                MediaGettingHelper.getAllMediaFolders((MediaDisplayActivity)this.host);
                ((MediaDisplayActivity)this.host).onBackPressed();
                break;
            case 3:
                Boolean success3 = (Boolean)result;
                super.onPostExecute(success3);
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                if (success3) {
                    Toast.makeText(((PhotoFragment)this.host).getActivity(), ((PhotoFragment)this.host).getActivity().getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(((PhotoFragment)this.host).getActivity(), ((PhotoFragment)this.host).getActivity().getString(R.string.txt_file_copy_failed), Toast.LENGTH_SHORT).show();
                }

                // The static selection is cleared before the adapter is refilled from the host's
                // mediaList and its selected items are reset.
                PhotoFragment.selectedPaths.clear();
                PhotoFragment.photoAdapter.notifyDataSetChanged();
                PhotoFragment.photoAdapter.setItems(((PhotoFragment)this.host).mediaList);
                PhotoFragment.photoAdapter.clearSelectedItems();
                // Notifies the search screen in the same way as the other branches.
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((PhotoFragment)this.host).loadAllMediaFolders();
                break;
            default:
                Boolean success4 = (Boolean)result;
                super.onPostExecute(success4);
                // Both this task's dialog and, just after, the fragment's own dialog through
                // dismissProgressDialog are closed.
                if (this.progressDialog.isShowing()) {
                    this.progressDialog.dismiss();
                }

                ((VideoFragment)this.host).dismissProgressDialog();
                if (success4) {
                    Toast.makeText(((VideoFragment)this.host).getActivity(), ((VideoFragment)this.host).getString(R.string.txt_file_copied_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(((VideoFragment)this.host).getActivity(), ((VideoFragment)this.host).getString(R.string.txt_file_copy_failed), Toast.LENGTH_SHORT).show();
                }

                // moveFileList also set the dialog maximum in onPreExecute; clearing it here
                // empties the fragment's selection.
                VideoFragment.moveFileList.clear();
                VideoFragment.adapter.notifyDataSetChanged();
                VideoFragment.adapter.replaceItems(((VideoFragment)this.host).mediaList);
                // Refilled from the host's mediaList with the selection reset; refreshMediaFolders
                // on the fragment runs last.
                VideoFragment.adapter.clearSelection();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                ((VideoFragment)this.host).refreshMediaFolders();
        }

    }

    /**
     * Runs on the main thread before doInBackground. Each branch builds a new non-cancelable
     * horizontal dialog, but the maximum comes from a different source per type: files, the host's
     * selection list, or a static list.
     */
    @Override
    public final void onPreExecute() {
        ProgressDialog dialog;
        switch(this.taskType) {
            case 0:
                super.onPreExecute();
                // The cast needs the context to be a FragmentActivity; another Context type throws
                // ClassCastException.
                dialog = new ProgressDialog((FragmentActivity)this.context);
                this.progressDialog = (ProgressDialog)dialog;
                this.progressDialog.setTitle(this.context.getString(R.string.starting_file_copy));
                // Style 1 is ProgressDialog.STYLE_HORIZONTAL, which shows the progress against the
                // maximum.
                this.progressDialog.setProgressStyle(1);
                // Example: 10 entries with 2 missing give a maximum of 10, but the count stops at
                // 8, because skipped entries publish nothing.
                this.progressDialog.setMax(this.files.size());
                // Keeps the back key from closing the dialog while the copy runs.
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                break;
            case 1:
                super.onPreExecute();
                dialog = new ProgressDialog(this.context);
                this.progressDialog = (ProgressDialog)dialog;
                this.progressDialog.setTitle(this.context.getString(R.string.starting_file_copy));
                this.progressDialog.setProgressStyle(1);
                // The maximum comes from the host's selectedPaths rather than from files; if they
                // differ in size the bar can stop short or overrun.
                this.progressDialog.setMax(((DataDisplayActivity)this.host).selectedPaths.size());
                this.progressDialog.setCancelable(false);
                // The dialog was just created, so this check always passes and show runs.
                if (!this.progressDialog.isShowing()) {
                    this.progressDialog.show();
                }
                break;
            case 2:
                super.onPreExecute();
                dialog = new ProgressDialog(this.context);
                this.progressDialog = (ProgressDialog)dialog;
                this.progressDialog.setTitle(this.context.getString(R.string.starting_file_copy));
                this.progressDialog.setProgressStyle(1);
                // Type 2 takes the maximum from the host's selectedList rather than from files.
                this.progressDialog.setMax(((MediaDisplayActivity)this.host).selectedList.size());
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                break;
            case 3:
                super.onPreExecute();
                dialog = new ProgressDialog((FragmentActivity)this.context);
                this.progressDialog = (ProgressDialog)dialog;
                this.progressDialog.setTitle(this.context.getString(R.string.starting_file_copy));
                this.progressDialog.setProgressStyle(1);
                // Type 3 takes the maximum from the static PhotoFragment.selectedPaths.
                this.progressDialog.setMax(PhotoFragment.selectedPaths.size());
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
                break;
            default:
                super.onPreExecute();
                dialog = new ProgressDialog((FragmentActivity)this.context);
                this.progressDialog = (ProgressDialog)dialog;
                this.progressDialog.setTitle(this.context.getString(R.string.starting_file_copy));
                this.progressDialog.setProgressStyle(1);
                // The maximum comes from the static VideoFragment.moveFileList, which
                // onPostExecute clears later.
                this.progressDialog.setMax(VideoFragment.moveFileList.size());
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
        }

    }

    /**
     * Every branch does the same thing: it sets the bar to the running count published by
     * doInBackground. Each value is absolute, so the bar shows the latest count it receives.
     */
    @Override
    public final void onProgressUpdate(Object[] values) {
        switch(this.taskType) {
            case 0:
                // publishProgress in this class always passes an Integer array, so this cast holds
                // and values[0] is the count.
                values = (Integer[])values;
                super.onProgressUpdate(values);
                this.progressDialog.setProgress((Integer) values[0]);
                break;
            case 1:
                values = (Integer[])values;
                super.onProgressUpdate(values);
                this.progressDialog.setProgress((Integer) values[0]);
                break;
            case 2:
                values = (Integer[])values;
                super.onProgressUpdate(values);
                this.progressDialog.setProgress((Integer) values[0]);
                break;
            case 3:
                values = (Integer[])values;
                super.onProgressUpdate(values);
                this.progressDialog.setProgress((Integer) values[0]);
                break;
            default:
                values = (Integer[])values;
                super.onProgressUpdate(values);
                this.progressDialog.setProgress((Integer) values[0]);
        }

    }
}
