/*
 * Copies each file in VideoFragment.moveFileList into the fragment's folder under a new timestamp
 * name, deletes the source and reports progress after every file. Code 0 does the copying. If the
 * activity is still attached, it then posts code 1 to the UI thread. Code 1 closes the progress
 * dialog and starts AlbumUpdateRunnable code 0 on a new thread to clean up favourites and lists.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.IOException;

public final class MediaCopyRunnable implements Runnable {
    public final int action;
    public final VideoFragment fragment;
    public final ProgressDialog progressDialog;

    public MediaCopyRunnable(VideoFragment fragment, ProgressDialog progressDialog, int i) {
        this.action = i;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                VideoFragment videoFragment = this.fragment;
                ProgressDialog dialog = this.progressDialog;
                int count = 0;
                for (MediaModel model : VideoFragment.moveFileList) {
                    String filePath = model.getFilePath();
                    File file = new File(filePath);
                    String name = file.getName();
                    // The extension keeps its dot and needs the dot after the first character. For
                    // example, clip.mp4 gives .mp4, while .nomedia or a name with no dot gives an
                    // empty string.
                    String substring = name.lastIndexOf(".") > 0 ? name.substring(name.lastIndexOf(".")) : "";
                    if (!filePath.endsWith(".jpg") && !filePath.endsWith(".jpeg") && !filePath.endsWith(".tiff")
                            && !filePath.endsWith(".tif") && !filePath.endsWith(".heif")
                            && !filePath.endsWith(".heic") && !filePath.endsWith(".ico")
                            && !filePath.endsWith(".png") && !filePath.endsWith(".webp")
                            && !filePath.endsWith(".svg") && !filePath.endsWith(".gif")
                            && !filePath.endsWith(".raw")) {
                        filePath.endsWith(".bmp");
                    }
                    // Only the new name reaches copyFile. For example, time 5000 and .mp4 give
                    // 5000.mp4; folderPath only builds the File here.
                    File targetFile = new File(videoFragment.folderPath, System.currentTimeMillis() + substring);
                    try {
                        videoFragment.copyFile(videoFragment.getContext(), Uri.fromFile(file), targetFile.getName());
                        // The source is deleted only if copyFile returns without throwing. A
                        // failure is printed and the loop moves on to the next file.
                        videoFragment.deleteMediaFile(file.getAbsolutePath());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // count also rises for failed files, so the dialog reaches the full total
                    // either way.
                    count++;
                    Activity progressActivity = videoFragment.getActivity();
                    if (progressActivity != null) {
                        progressActivity.runOnUiThread(new ProgressRunnable(dialog, count, 6));
                    }
                }
                Activity doneActivity = videoFragment.getActivity();
                if (doneActivity != null) {
                    doneActivity.runOnUiThread(new MediaCopyRunnable(videoFragment, dialog, 1));
                }
                return;
            default:
                VideoFragment currentFragment = this.fragment;
                ProgressDialog currentDialog = this.progressDialog;
                currentDialog.dismiss();
                new Thread(new AlbumUpdateRunnable(currentFragment, 0)).start();
                return;
        }
    }
}
