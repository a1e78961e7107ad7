/*
 * Runs one of several steps on a DataDisplayActivity's selection, picked by the int mode. Mode 0
 * posts MultiTaskRunnable 10 to the UI thread. Mode 1 gives selectedPaths to MultiTaskRunnable2 on
 * a background thread and starts a UiCleanupRunnable on a new thread. Mode 2 resolves each
 * selected File against MediaStore. Matching entries become Uris in pendingList, and on API 30 and
 * later write access is requested for them. Any other mode clears selectedPaths and posts
 * MultiTaskRunnable 11.
 */
package com.telvebex.privategallery.album;

import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class DataDisplayTask implements Runnable {
    public final DataDisplayActivity activity;
    public final int mode;

    public DataDisplayTask(DataDisplayActivity dataDisplayActivity, int i) {
        this.mode = i;
        this.activity = dataDisplayActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.runOnUiThread(new MultiTaskRunnable(this, 10));
                return;
            case 1:
                DataDisplayActivity dataDisplayActivity = this.activity;
                ArrayList list = dataDisplayActivity.selectedPaths;
                DataDisplayActivity.runOnBackgroundThread(new MultiTaskRunnable2(3, dataDisplayActivity, list, false));
                // Nothing here orders these two runnables; they start independently of each other.
                new Thread(new UiCleanupRunnable(2)).start();

                return;
            case 2:
                String[] projection = {"_id"};
                DataDisplayActivity dataDisplayActivity2 = this.activity;
                Iterator iterator = dataDisplayActivity2.selectedPaths.iterator();
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    Cursor cursor = null;
                    try {
                        cursor = dataDisplayActivity2.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", new String[]{file.getPath()}, null);
                        // A null cursor or an empty result both mean the path has no Files row, so
                        // getOrInsertMediaUri and getMediaIdString supply the Uri and id used for
                        // the delete.
                        if (cursor == null || !cursor.moveToFirst()) {
                            Uri orInsertMediaUri = DataDisplayActivity.getOrInsertMediaUri(file, dataDisplayActivity2);
                            String[] strArr2 = new String[1];
                            strArr2[0] = DataDisplayActivity.getMediaIdString(file, dataDisplayActivity2);

                            dataDisplayActivity2.getContentResolver().delete(orInsertMediaUri, "_id = ?", strArr2);
                        } else {
                            // A matching row turns its _id into a media Uri that waits in
                            // pendingList instead of being changed right away.
                            dataDisplayActivity2.pendingList.add(DataDisplayActivity.getMediaUri(dataDisplayActivity2, file, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")))));

                        }
                    } catch (Exception e) {
                        // An error on one file is printed and the loop goes on; finally closes the
                        // cursor either way.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // Below API 30, or with nothing pending, no request is made; pendingList is not
                // cleared here, so later runs add to it.
                if (Build.VERSION.SDK_INT >= 30 && !dataDisplayActivity2.pendingList.isEmpty()) {
                    DataDisplayActivity.requestWriteAccess(dataDisplayActivity2, dataDisplayActivity2.pendingList);

                }
                return;
            default:
                this.activity.selectedPaths.clear();
                this.activity.runOnUiThread(new MultiTaskRunnable(this, 11));


        }
    }
}
