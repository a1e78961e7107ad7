/*
 * Runs when the media scanner finishes with a file handled in PlacePreviewActivity, and mode picks
 * the follow-up. Mode 0 raises the app-wide refresh flags and makes targetFile the current file.
 * Any other mode finishes a move: the pager slot at currentPosition is replaced by privateFile,
 * and the MediaStore row matching the path now at that slot is deleted. A success toast is then
 * shown, and search, folder lists and the preview are told to refresh.
 */
package com.telvebex.privategallery.album;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

import java.io.File;

public class PlaceMoveScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PlacePreviewActivity activity;
    public final int mode;
    public PlaceMoveScanListener(PlacePreviewActivity activity,int kind) {
        this.activity=activity;
        this.mode=kind;
    }

    @Override
    public void onScanCompleted(String str, Uri uri) {
        switch (mode) {
            case 0:

                PlacePreviewActivity instance = PlacePreviewActivity.instance;
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                activity.currentFile = activity.targetFile;
                break;
            default:
                // A status opened from WhatsApp is forgotten by fileHelper under the path at
                // currentPosition, before that slot is replaced by the moved file.
                if (activity.fromWhatsapp) {
                    activity.fileHelper.deleteTask(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                }
                // The replacement entry carries only a name and a path, both taken from the static
                // privateFile, which must be set before the scan completes.
                MediaModel absLocalFile = new MediaModel();
                absLocalFile.setFileName(PlacePreviewActivity.privateFile.getName());
                absLocalFile.setFilePath(PlacePreviewActivity.privateFile.getPath());
                activity.pagerAdapter.replaceMediaAt(activity.currentPosition, absLocalFile);
                // An out-of-range currentPosition skips everything below, including the toast and
                // every refresh.
                if (activity.currentPosition >= 0 && activity.currentPosition < activity.mediaList.size()) {
                    String[] selectionArgs = new String[1];
                    File itemFile = new File(((MediaModel) activity.mediaList.get(activity.currentPosition)).getFilePath());
                    // runOnUiThread keeps the toast on the main thread, whichever thread delivers
                    // the scan callback; the toast uses the static instance rather than activity.
                    activity.runOnUiThread(() -> Toast.makeText(PlacePreviewActivity.instance, PlacePreviewActivity.instance.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show());
                    selectionArgs[0] = itemFile.getAbsolutePath();
                    String[] projection = {"_id"};
                    Uri contentUri;
                    // isVideoPath chooses which MediaStore table, video or images, is searched for
                    // the path.
                    if (PlacePreviewActivity.isVideoPath(selectionArgs[0])) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    }
                    // Remove the MediaStore entry that still points at the old path
                    Uri itemUri = null;
                    try {
                        // Only the first row whose _data equals the absolute path is used. Any
                        // query failure, including the rethrow after the cursor is closed, is
                        // swallowed and leaves itemUri null, so no delete is attempted.
                        Cursor cursor = activity.getContentResolver().query(contentUri, projection, "_data=?", selectionArgs, null);
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    itemUri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                                }
                            } catch (Throwable e) {
                                try {
                                    cursor.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                                throw e;
                            }
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception ignored) {
                    }
                    if (itemUri != null) {
                        activity.getContentResolver().delete(itemUri, null, null);
                    }


                    // searchHandler receives message 1, and the same refresh flags as in mode 0
                    // are raised before the folders are reloaded.
                    SearchActivity.searchHandler.sendEmptyMessage(1);
                    Utils.isCallRefrshFolderItem = true;
                    Utils.isCallRefrshphotofragment = true;
                    Utils.isCallRefrshSearcItem = true;
                    Utils.isCallRefrshfavouriteItem = true;
                    RefreshFlags.needsRefresh = true;
                    PlacePreviewActivity.loadAllMediaFolders();
                    PlacePreviewActivity placePreviewActivity = activity;
                    // DelayedPlaceRefresh with kind 2 is queued on the main thread after the
                    // reload call returns.
                    placePreviewActivity.runOnUiThread(new DelayedPlaceRefresh(placePreviewActivity,2));
                }
                break;

        }

    }
}
