package com.telvebex.privategallery.album;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Background step of deleting the selected albums of AllFolderFragment on API 30 and up: turns the
 * pending files into MediaStore uris and hands them to MediaDeleteRunnable 0 on the UI thread,
 * which starts the system delete or trash request. Kind 0 is the only kind callers use.
 */
public final class DeleteRequestRunnable implements Runnable {
    /**
     * Stored but never read by run.
     */
    public final int kind;
    public final AllFolderFragment fragment;
    public final ArrayList files;

    public DeleteRequestRunnable(int kind, AllFolderFragment fragment, ArrayList files) {
        this.kind = kind;
        this.fragment = fragment;
        this.files = files;
    }

    @Override
    public final void run() {
        AllFolderFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        // This holds only files found in MediaStore; the rest are deleted directly in the loop
        // below.
        ArrayList mediaUris = new ArrayList();
        // The shared static list is copied first, so it is not read while the loop runs.
        ArrayList pending = new ArrayList(this.files);
        String[] projection = {"_id"};
        Iterator iterator = pending.iterator();
        while (iterator.hasNext()) {
            File file = (File) iterator.next();
            // The cursor is opened per file and closed in finally, even when the query throws.
            Cursor cursor = null;
            try {
                // Looks up the MediaStore row id by exact file path in the external files table.
                cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", new String[]{file.getPath()}, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // The row id is read as an int.
                    mediaUris.add(AllFolderFragment.buildMediaUri(file, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")))));
                } else {
                    // Not indexed under its path: remove the stale media entry by its id.
                    Uri mediaUri = AllFolderFragment.getOrInsertMediaUri(file, fragment.getActivity());
                    String[] selectionArgs = {AllFolderFragment.getMediaId(file, fragment.getActivity())};
                    activity.getContentResolver().delete(mediaUri, "_id = ?", selectionArgs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // "recyclemove" true deletes for good; false (the default) moves the files to the trash.
        activity.runOnUiThread(new MediaDeleteRunnable(0, fragment, mediaUris, PrefsManager.getInstance().getBoolean2("recyclemove", false)));
    }
}
