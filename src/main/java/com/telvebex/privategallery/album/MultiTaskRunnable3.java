/*
 * Runnable whose work is chosen by a mode fixed at construction. Mode 1 quits a HandlerThread and
 * mode 9 invokes a Supplier. Mode 7 queries the media store for trashed items on the current
 * thread and posts the list back through a TrashActivity's mainHandler. The target object is cast
 * to the type the mode expects, so a mismatched mode and target fails with ClassCastException.
 */
package com.telvebex.privategallery.album;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;

import java.util.ArrayList;

public final class MultiTaskRunnable3 implements Runnable {
    public final Object target;

    public MultiTaskRunnable3(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Modes 1 and 9 each hand the target to a single library call; other library modes that
        // R8 merged in here were dropped (notes/dropped-B6.md), so unknown modes do nothing.
        switch (this.mode) {
            case 1:
                ((HandlerThread) this.target).quit();
                return;
            case 7:
                Handler handler = TrashActivity.messageHandler;
                TrashActivity target = (TrashActivity) this.target;
                // Filled only from rows that pass the checks below; it is posted even when empty,
                // for example when the query fails or finds nothing.
                ArrayList<MediaItem3> mediaItemList = new ArrayList<>();
                // Projection for the query; the loop reads _id, _display_name, _data and mime_type
                // from it.
                String[] arrPprojection = {"_id", "_display_name", "mime_type", "_data", "duration", "date_modified"};

                // Query arguments as a Bundle: the SQL selection keeps only rows with is_trashed =
                // 1, and the sort order puts the newest date_modified first.
                Bundle queryArgs = new Bundle();
                queryArgs.putInt("android:query-arg-match-trashed", 1);
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, MediaStore.MediaColumns.IS_TRASHED + " = 1");
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, MediaStore.MediaColumns.DATE_MODIFIED + " DESC");

                // Uses the files collection of the external volume, so images and videos come back
                // from one query.
                Uri collection = MediaStore.Files.getContentUri("external");
                // try-with-resources closes the cursor on every path, and a null cursor skips the
                // loop.
                try (Cursor cursor = target.getApplicationContext().getContentResolver().query(collection,
                        arrPprojection,
                        queryArgs,
                        null)) {
                    if (cursor != null) {
                        while (cursor.moveToNext()) {
                            // getColumnIndexOrThrow throws if a column is absent; the catch below
                            // then ends the loop and keeps the items already added.
                            long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                            String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME));
                            String data = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                            String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                            Uri imagesUri;
                            // The item URI is built from the id. Image MIME types use the images
                            // collection, and everything else, a null MIME type included, uses the
                            // video collection; for example id 42 with image/jpeg gives the images
                            // URI ending in /42.
                            if (mimeType != null && mimeType.startsWith("image")) {
                                imagesUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            } else {
                                imagesUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                            }
                            // Rows whose path or display name is null or empty are skipped.
                            if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(name)) {
                                // Each item holds the display name, the URI as a string and the
                                // file path, in that order.
                                MediaItem3 mediaItem = new MediaItem3(
                                        name,
                                        String.valueOf(imagesUri),
                                        data
                                );
                                mediaItemList.add(mediaItem);
                            }

                        }
                    }
                } catch (Exception e) {
                    // A failure is only printed; the items gathered so far are still posted.
                    e.printStackTrace();
                }

                // The list goes to a TaskRunner with mode 1 on the activity's main handler, so it
                // is consumed on that handler's thread.
                target.mainHandler.post(new TaskRunner(1, target, mediaItemList));
                return;
            case 9:
                // The Runnable of androidx View.postDelayed { action() }: runs the action.
                ((Supplier) this.target).invoke();
                return;
        }
    }

    /**
     * Selects the branch in run and is fixed for the life of this instance.
     */
    public final int mode;
}
