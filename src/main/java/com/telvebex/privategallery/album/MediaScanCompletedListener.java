/*
 * Acts after the media scanner finishes with a file the preview screen has moved or renamed. Mode
 * 0 follows a move. It deletes the old MediaStore row and then posts DelayedRefresh mode 2 to drop
 * the item from the list. Mode 1 follows a rename and only points currentFile at renamedFile and
 * sets the refresh flags. Every other mode also moves the favourite from the old path to the new
 * one, shows a toast and closes the screen one second later. UI work is sent to the main thread,
 * because the callback may arrive on another thread.
 */
package com.telvebex.privategallery.album;

import android.app.RecoverableSecurityException;
import android.content.ContentUris;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PreviewActivity activity;
    public final int mode;


    public MediaScanCompletedListener(PreviewActivity activity,int mode) {
        this.mode=mode;
        this.activity = activity;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        PreviewActivity activity = this.activity;
        switch (mode) {

            case 0: {
                {


                    if (activity.fromWhatsapp) {
                        // For files opened from the WhatsApp source, the task kept under the path
                        // of the current list entry is dropped.
                        activity.fileHider.deleteTask(((MediaModel) activity.mediaList.get(activity.currentIndex)).getFilePath());
                    }
                    // The list entry still holds the pre-move path, and that path is the one
                    // looked up in MediaStore.
                    File file = new File(((MediaModel) activity.mediaList.get(activity.currentIndex)).getFilePath());
                    activity.runOnUiThread(() -> Toast.makeText(PreviewActivity.activeInstance, PreviewActivity.activeInstance.getString(R.string.txt_file_moved_success), 0).show());
                    Uri mediaUriForDeletion = null;
                    try {
                        // The table is chosen from the path, using the video table for video files
                        // and the image table for all others.
                        Uri externalContentUri = PreviewActivity.isVideoFile(file.getAbsolutePath())
                                ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                        String[] projection = {MediaStore.MediaColumns._ID};

                        // The lookup matches the DATA column against the exact absolute path and
                        // takes the _ID of the first match, if there is one.
                        try (Cursor cursor = activity.getContentResolver().query(
                                externalContentUri,
                                projection,
                                MediaStore.MediaColumns.DATA + "=?",
                                new String[]{file.getAbsolutePath()},
                                null
                        )) {
                            if (cursor != null && cursor.moveToFirst()) {
                                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                                mediaUriForDeletion = ContentUris.withAppendedId(externalContentUri, id);
                            }
                        }
                    } catch (Exception e) {
                        // a failed lookup leaves nothing to delete
                    }

                    // Remove the old MediaStore entry of the moved file
                    if (mediaUriForDeletion != null) {
                        try {
                            // Deleting a row the app does not own can throw
                            // RecoverableSecurityException on newer Android.
                            activity.getContentResolver().delete(mediaUriForDeletion,null,null);
                        } catch (RecoverableSecurityException rse) {
                            // The URI is kept so the activity can retry the delete once the user
                            // agrees in the system prompt, which returns with request code 1001.
                            activity.pendingDeleteUri = mediaUriForDeletion;

                            try {
                                IntentSender intentSender = IntentSenderHelper.getUserAction(rse)
                                        .getActionIntent()
                                        .getIntentSender();

                                activity.startIntentSenderForResult(intentSender, 1001,
                                        null, 0, 0, 0);
                            } catch (IntentSender.SendIntentException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    SearchActivity.searchHandler.sendEmptyMessage(1);
                    Utils.isCallRefrshFolderItem = true;
                    Utils.isCallRefrshphotofragment = true;
                    Utils.isCallRefrshSearcItem = true;
                    Utils.isCallRefrshfavouriteItem = true;
                    RefreshFlags.needsRefresh = true;
                    PreviewActivity.loadAllMediaFolders();
                    // This is posted to the UI thread because DelayedRefresh mode 2 changes the
                    // pager adapter.
                    activity.runOnUiThread(new DelayedRefresh(activity,2));
                }


                break;

            }
            case 1: {

                    {
                        // The activity now points at the new name. The favourites and UI are left
                        // unchanged in this mode.
                        activity.currentFile = activity.renamedFile;
                        Utils.isCallRefrshFolderItem = true;
                        Utils.isCallRefrshphotofragment = true;
                        Utils.isCallRefrshSearcItem = true;
                        Utils.isCallRefrshfavouriteItem = true;
                        RefreshFlags.needsRefresh = true;
                    }

                    break;

            }
            default: {

                    {

                        activity.currentFile = activity.renamedFile;
                        Utils.isCallRefrshFolderItem = true;
                        Utils.isCallRefrshphotofragment = true;
                        Utils.isCallRefrshSearcItem = true;
                        Utils.isCallRefrshfavouriteItem = true;
                        RefreshFlags.needsRefresh = true;
                        // A favourite stored under the old path is removed, the star is set to
                        // filled, and renamedFile is added as a favourite, so the favourite
                        // follows the file.
                        if (activity.databaseHelper.doesFavoriteExist(activity.originalFile.getAbsolutePath())) {
                            activity.databaseHelper.removeFromFavorites(activity.originalFile.getAbsolutePath());
                            activity.runOnUiThread(() -> CommonHelper.setImageFromResource(activity, R.drawable.img_fill_star, PreviewActivity.previewBinding.imgFav));
                            activity.addFileToFavorites(activity.renamedFile);
                        }
                        PreviewActivity.loadAllMediaFolders();
                        activity.runOnUiThread(() -> Toast.makeText(PreviewActivity.activeInstance, PreviewActivity.activeInstance.getString(R.string.txt_rename_success), 0).show());
                        SearchActivity.searchHandler.sendEmptyMessage(1);
                        // After one second, DelayedRefresh mode 1 closes the screen, giving the
                        // toast and the refreshes time to start.
                        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRefresh(activity, 1), 1000);

                        return;
                    }


            }
        }
    }
}
