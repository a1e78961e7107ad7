/*
 * Carries out the steps of moving the selected albums' media into the fragment's currentPath, with
 * a ProgressDialog showing progress, chosen by taskId. Task 0 copies each file under a new
 * time-based name, deletes the source, then posts the default task on the UI thread. That task
 * closes the dialog and starts AlbumActionRunnable task 2 on a new thread, which later posts task
 * 3 for the reload. Task 1 drops favorites for the same media and posts task 2, which refreshes
 * the album list and signals MainActivity's handler. Progress counts reach the dialog through
 * ProgressRunnable on the UI thread.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.app.ProgressDialog;
import android.net.Uri;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Selectedfolderitem;
import com.telvebex.privategallery.album.model.Album;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileMoveRunnable implements Runnable {
    public final int taskId;
    public final AllFolderFragment fragment;
    public final ProgressDialog progressDialog;

    public FileMoveRunnable(AllFolderFragment fragment, ProgressDialog progressDialog, int i) {
        this.taskId = i;
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void run() {
        AllFolderFragment fragment = this.fragment;
        ProgressDialog progressDialog = this.progressDialog;
        switch (this.taskId) {
            case 0:
                Iterator<Album> it = AllFolderFragment.selectedItems.iterator();
                while (it.hasNext()) {
                    // Each selected album's media models are appended to the list folderitem
                    // returns for the selection, which the next loop walks.
                    Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems).addAll(it.next().getMediaModels());
                }
                Iterator<MediaModel> it2 = Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems).iterator();
                int i = 0;
                while (it2.hasNext()) {
                    MediaModel next = it2.next();
                    String sourcePath = next.getFilePath();
                    File sourceFile = new File(sourcePath);

                    String fileName = sourceFile.getName();
                    int lastDotIndex = fileName.lastIndexOf(".");
                    // The extension keeps its dot and needs a dot after the first character:
                    // "IMG_1.jpg" gives ".jpg", while "README" and ".nomedia" give an empty
                    // extension.
                    String fileExtension = (lastDotIndex > 0) ? fileName.substring(lastDotIndex) : "";

                    // The suffix check is case sensitive, so "a.JPG" takes the second branch.
                    if (sourcePath.endsWith(".jpg") || sourcePath.endsWith(".jpeg") ||
                            sourcePath.endsWith(".tiff") || sourcePath.endsWith(".tif") ||
                            sourcePath.endsWith(".heif") || sourcePath.endsWith(".heic") ||
                            sourcePath.endsWith(".ico") || sourcePath.endsWith(".png") ||
                            sourcePath.endsWith(".webp") || sourcePath.endsWith(".svg") ||
                            sourcePath.endsWith(".gif") || sourcePath.endsWith(".raw") ||
                            sourcePath.endsWith(".bmp")) {

                        // The new name is the current time in milliseconds plus the old extension,
                        // for example 1234567890123.jpg inside currentPath.
                        File destinationFile = new File(fragment.currentPath, System.currentTimeMillis() + fileExtension);
                        try {
                            // The source is deleted only after copyFileToFolder returns; an
                            // IOException from the copy skips the delete and is printed, and the
                            // loop moves on to the next file.
                            fragment.copyFileToFolder(fragment.getContext(), Uri.fromFile(sourceFile), destinationFile.getName());
                            fragment.deleteMediaFile(sourceFile.getAbsolutePath());
                        }catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        File destinationFile = new File(fragment.currentPath, System.currentTimeMillis() + fileExtension);
                        try {
                            fragment.copyFileToFolder(fragment.getContext(), Uri.fromFile(sourceFile), destinationFile.getName());
                            fragment.deleteMediaFile(sourceFile.getAbsolutePath());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // i counts the files handled, including failed ones, and is posted with mode 1
                    // to the dialog; getActivity is null once the fragment is detached, and then
                    // no update is posted.
                    i++;
                    Activity progressActivity = fragment.getActivity();
                    if (progressActivity != null) {
                        progressActivity.runOnUiThread(new ProgressRunnable(progressDialog, i, 1));
                    }
                }
                Activity doneActivity = fragment.getActivity();
                if (doneActivity != null) {
                    // Only after the whole loop does the default task run on the UI thread to
                    // close the dialog and continue the chain.
                    doneActivity.runOnUiThread(new FileMoveRunnable(fragment, progressDialog, 3));
                }
                return;
            case 1:
                // Walks the same selection and removes each path found in favorites; every item,
                // favorite or not, raises the count posted with mode 0.
                ArrayList<MediaModel> arrayList = new ArrayList<>();
                int i2 = 0;
                for (MediaModel mediaModel : Selectedfolderitem.folderitem(fragment.getActivity(), AllFolderFragment.selectedItems)) {
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaModel.getFilePath());
                        arrayList.add(mediaModel);
                    }
                    i2++;
                    Activity favouriteActivity = fragment.getActivity();
                    if (favouriteActivity != null) {
                        favouriteActivity.runOnUiThread(new ProgressRunnable(progressDialog, i2, 0));
                    }
                }
                Activity favouriteDoneActivity = fragment.getActivity();
                if (favouriteDoneActivity != null) {
                    // Task 2 refreshes the screen once every item has been checked.
                    favouriteDoneActivity.runOnUiThread(new FileMoveRunnable(fragment, progressDialog, 2));
                }
                return;
            case 2:
                // isShowing keeps dismiss from acting on a dialog that is already closed.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                AllFolderFragment.pendingDeleteList.clear();
                AllFolderFragment.folderAdapter.clearSelection();
                AllFolderFragment.folderAdapter.exitSelectionMode();
                // The album list is read again and handed to the adapter; an empty list switches
                // to the no-data layout (0 is VISIBLE, 8 is GONE).
                AllFolderFragment.albumList = MediaGettingHelper.getFolderMedia(fragment.getActivity());
                AllFolderFragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                if (AllFolderFragment.albumList != null && AllFolderFragment.albumList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    fragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                }
                // Message 1 goes to MainActivity's static handler before refreshFolders runs and
                // the fragment's own progress dialog is closed.
                MainActivity.handler.sendEmptyMessage(1);
                fragment.refreshFolders();
                fragment.dismissProgressDialog();
                return;
            default:
                // The default task, reached from task 0, closes the move dialog and hands
                // favorites cleanup and the final reload to AlbumActionRunnable task 2 on a new
                // thread.
                progressDialog.dismiss();
                new Thread(new AlbumActionRunnable(fragment, 2)).start();
                return;
        }
    }
}
