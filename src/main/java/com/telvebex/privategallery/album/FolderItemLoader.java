/*
 * Runs one of four jobs on a ShowFolderItemActivity, picked by the constructor's integer, so the
 * job can be handed to a thread or handler as a Runnable. Code 0 loads the album's media list.
 * Code 1 walks pendingFiles, deleting unindexed entries by id and gathering indexed ones into
 * removedUris, then on Android 11 and later asks for write access to them. Code 2 schedules a
 * DelayedAction wrapping this loader on the worker thread. Any other code clears the selection
 * state, reloads the album, and either refreshes the adapter or leaves the screen when the album
 * is empty.
 */
package com.telvebex.privategallery.album;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FolderItemLoader implements Runnable {
    public final int action;
    public final ShowFolderItemActivity activity;

    public FolderItemLoader(ShowFolderItemActivity activity2, int i) {
        this.action = i;
        this.activity = activity2;
    }

    @Override
    public final void run() {
        ShowFolderItemActivity activity2 = this.activity;
        switch (this.action) {
            case 0:
                // albumId is a static field shared by every instance; the default case below
                // overwrites it before it reloads.
                activity2.mediaList = MediaGettingHelper.getMediaFromAlbum(activity2, ShowFolderItemActivity.albumId);
                return;
            case 1:
                // Only the _id column is needed to build a content URI for the file.
                String[] strArr = {"_id"};
                Iterator it = activity2.pendingFiles.iterator();
                while (it.hasNext()) {
                    File file = (File) it.next();
                    Cursor query = null;
                    try {
                        // Indexed files are collected as URIs; otherwise the entry is deleted by id
                        query = activity2.getContentResolver().query(MediaStore.Files.getContentUri("external"), strArr, "_data= ?", new String[]{file.getPath()}, (String) null);
                        // A null cursor, or a cursor with no row, means MediaStore has no entry
                        // whose _data equals this path.
                        if (query == null || !query.moveToFirst()) {
                            Uri mediaUri = ShowFolderItemActivity.getMediaUri(file, activity2);
                            activity2.getContentResolver().delete(mediaUri, "_id = ?", new String[]{ShowFolderItemActivity.getMediaIdOrPath(file, activity2)});
                        } else {
                            Uri uri = ShowFolderItemActivity.buildMediaUri(file, String.valueOf(query.getInt(query.getColumnIndex("_id"))));
                            activity2.removedUris.add(uri);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (query != null) {
                            query.close();
                        }
                    }
                }
                // SDK 30 is Android 11; when nothing was gathered, no access request is made.
                if (Build.VERSION.SDK_INT >= 30 && !activity2.removedUris.isEmpty()) {
                    ShowFolderItemActivity.requestMediaWriteAccess(activity2, activity2.removedUris);
                    return;
                }
                return;
            case 2:
                // The new DelayedAction receives this loader and code 1 and is passed to
                // runOnWorkerThread instead of running here.
                DelayedAction delayedAction = new DelayedAction(this, 1);
                int i = ShowFolderItemActivity.position;
                ShowFolderItemActivity.runOnWorkerThread(delayedAction);
                return;
            default:
                // Clearing pendingFiles, selectedItems and removedUris before the reload keeps a
                // later code-1 run from acting on this batch again.
                activity2.pendingFiles.clear();
                activity2.selectedItems.clear();
                activity2.removedUris.clear();
                activity2.adapter.updateSelectionTexts();
                ShowFolderItemActivity showFolderItemActivity = activity2;
                showFolderItemActivity.resetSelection();
                showFolderItemActivity.dismissProgressDialog();
                // After a saved edit (imageSaved) the album id becomes getPrivateFolderId();
                // otherwise it comes from the launching intent's "id" extra.
                if (ImageEditorActivity.imageSaved) {
                    ShowFolderItemActivity.albumId = String.valueOf(activity2.getPrivateFolderId());
                } else {
                    ShowFolderItemActivity.albumId = activity2.getIntent().getStringExtra("id");
                }
                activity2.mediaList = MediaGettingHelper.getMediaFromAlbum(activity2, ShowFolderItemActivity.albumId);
                ArrayList arrayList = activity2.mediaList;
                // An empty album leaves the screen; a null list still goes to refreshMedia.
                if (arrayList != null && arrayList.size() == 0) {
                    activity2.onBackPressed();
                } else {
                    activity2.adapter.refreshMedia(activity2.mediaList);
                }
                // The list is checked again after getAllMediaFolders: an empty list calls
                // onBackPressed, and any other list, null included, goes to refreshMedia.
                MediaGettingHelper.getAllMediaFolders(activity2);
                ArrayList arrayList2 = activity2.mediaList;
                if (arrayList2 == null || arrayList2.size() != 0) {
                    activity2.adapter.refreshMedia(activity2.mediaList);
                    return;
                } else {
                    activity2.onBackPressed();
                    return;
                }
        }
    }
}
