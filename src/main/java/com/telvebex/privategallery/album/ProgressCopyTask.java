/*
 * Moves the selected media into the fragment's current folder while a progress dialog shows. The
 * default mode walks PhotoFragment.selectedPaths, copies each file under a new name that keeps its
 * extension, deletes the source, and reports the running count to the dialog through
 * ProgressRunnable on the UI thread. It then posts mode 0 to the UI thread, which closes the
 * dialogs and starts MediaListUpdateTask mode 0 on a new thread to drop favorites and update the
 * list.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.Iterator;

public final class ProgressCopyTask implements Runnable {

    public final int mode;

    public final PhotoFragment owner;

    public final ProgressDialog progressDialog;

    public ProgressCopyTask(final PhotoFragment fragment, final ProgressDialog progressDialog, final int n) {
        this.mode = n;
        this.owner = fragment;
        this.progressDialog = progressDialog;
    }

    public final void run() {
        switch (mode) {
            default: {
                final PhotoFragment fragment = owner;
                final ProgressDialog progressDialog = this.progressDialog;
                final GridLayoutManager gridLayoutManager = PhotoFragment.gridLayoutManager;
                final Iterator iterator = PhotoFragment.selectedPaths.iterator();
                int n = 0;
                while (iterator.hasNext()) {
                    final String filePath = ((MediaModel) iterator.next()).getFilePath();
                    final File file = new File(filePath);
                    final String name = file.getName();
                    final int lastIndex = name.lastIndexOf(".");
                    String substring;
                    // Only a dot after the first character counts: photo.jpg keeps .jpg, while
                    // .nomedia (dot at index 0) and README get no extension.
                    if (lastIndex > 0) {
                        substring = name.substring(lastIndex);
                    } else {
                        substring = "";
                    }
                    final boolean endsWith = filePath.endsWith(".jpg");
                    if (!endsWith && !filePath.endsWith(".jpeg") && !filePath.endsWith(".tiff") && !filePath.endsWith(".tif") && !filePath.endsWith(".heif") && !filePath.endsWith(".heic") && !filePath.endsWith(".ico") && !filePath.endsWith(".png") && !filePath.endsWith(".webp") && !filePath.endsWith(".svg") && !filePath.endsWith(".gif") && !filePath.endsWith(".raw")) {
                        filePath.endsWith(".bmp");
                    }
                    // the copy gets a timestamp name in the current folder
                    final File target = new File(fragment.currentFolderPath, System.currentTimeMillis() + substring);
                    try {
                        // copyFile receives only the generated name; the folder of target is not
                        // passed to it.
                        fragment.copyFile(fragment.getContext(), Uri.fromFile(file), target.getName());
                        // The source is removed once the copy returns; copyFile reports its own
                        // IOExceptions.
                        fragment.deleteMediaByPath(file.getAbsolutePath());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // The count rises even when the copy or delete threw, so the dialog still
                    // reaches the total.
                    ++n;
                    Activity progressActivity = fragment.getActivity();
                    // A detached fragment returns a null activity; that progress update is then
                    // skipped while the loop goes on.
                    if (progressActivity != null) {
                        progressActivity.runOnUiThread(new ProgressRunnable(progressDialog, n, 4));
                    }
                }
                Activity doneActivity = fragment.getActivity();
                if (doneActivity != null) {
                    doneActivity.runOnUiThread(new ProgressCopyTask(fragment, progressDialog, 0));
                }
                break;
            }
            case 0: {
                final PhotoFragment fragment = owner;
                final ProgressDialog mDialog = this.progressDialog;
                final GridLayoutManager gridLayoutManager2 = PhotoFragment.gridLayoutManager;
                // Both the dialog handed to this task and the fragment's own progress dialog are
                // dismissed.
                mDialog.dismiss();
                fragment.dismissProgressDialog();
                // The list update runs off the UI thread and itself returns to the UI thread to
                // refresh the grid.
                new Thread(new MediaListUpdateTask(fragment, 0)).start();
            }
        }
    }
}
