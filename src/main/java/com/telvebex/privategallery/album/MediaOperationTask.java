/*
 * Runnable that does one stage of bulk share or delete work for PhotoFragment, chosen by mode.
 * Mode 1 turns selected MediaModel entries into FileProvider content URIs and posts mode 2 to the
 * main looper, where the default branch opens a share chooser and resets the selection. Mode 0
 * looks up the MediaStore id of each File in items, gathers content URIs for those found, and
 * hands them with the recyclemove preference to a MediaDeleteRunnable on the UI thread.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class MediaOperationTask implements Runnable {

    public final int mode;

    public final PhotoFragment owner;

    public final java.util.ArrayList items;

    public MediaOperationTask(PhotoFragment fragment, ArrayList arrayList, int i) {
        this.mode = i;
        this.owner = fragment;
        this.items = arrayList;
    }


    @Override
    public final void run() {
        switch (mode) {
            default: {
                // share the collected content URIs

                PhotoFragment fragment = owner;
                ArrayList paths = items;
                GridLayoutManager gridLayoutManager = PhotoFragment.gridLayoutManager;
                fragment.dismissProgressDialog();

                // With an empty URI list or a detached fragment, only the progress dialog is
                // dismissed; the adapter selection and isRefreshing stay as they were.
                if (!paths.isEmpty()) {
                    Context context = fragment.getContext();
                    if (context != null) {
                        // Get app name from resources
                        String appName = context.getResources().getString(R.string.app_name1);

                        // Create intent to share multiple files
                        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        intent.setType("*/*");
                        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, paths);
                        intent.putExtra(Intent.EXTRA_SUBJECT, "Shared from " + appName);
                        // The read grant lets the receiving app open the FileProvider URIs, which
                        // it could not read otherwise.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                        try {
                            // Start the sharing activity
                            context.startActivity(Intent.createChooser(intent, "Share selected media files"));
                        } catch (Exception e) {
                            // Handle potential exception during file sharing
                            e.printStackTrace();
                            Toast.makeText(context, "Unable to share files", Toast.LENGTH_SHORT).show();
                        }

                        // Update UI
                        PhotoFragment.photoAdapter.clearSelectedItems();
                        PhotoFragment.photoAdapter.exitSelectMode();
                        fragment.isRefreshing = false;
                    }
                }


                break;
            }
            case 0: {

                // resolve MediaStore URIs for the given files; files without a row are deleted by their own URI
                PhotoFragment fragment = owner;
                ArrayList paths = items;
                GridLayoutManager gridLayoutManager = PhotoFragment.gridLayoutManager;
                // The copy casts items unchecked, so every element must be a File or the loop
                // throws ClassCastException.
                ArrayList<File> arrayList = new ArrayList<File>(paths);
                ArrayList arrayList2 = new ArrayList();
                String[] query = {"_id"};
                for (File file : arrayList) {
                    Cursor cursor = null;
                    String[] strArr = {file.getPath()};
                    try {
                        // Only _id is projected, and the row is matched by the _data column equal
                        // to file.getPath().
                        Cursor query2 = fragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), query, "_data= ?", strArr, null);
                        cursor = query2;
                        if (query2 == null || !query2.moveToFirst()) {
                            Uri uri = PhotoFragment.getOrInsertMediaUri(file, fragment.getActivity());
                            String[] strArr3 = {PhotoFragment.getMediaIdOrPath(file, fragment.getActivity())};
                            fragment.getActivity().getContentResolver().delete(uri, "_id = ?", strArr3);
                        } else {
                            // The id is read as an int and turned into a string before the URI for
                            // this file is built.
                            arrayList2.add(PhotoFragment.getMediaUriWithId(file, String.valueOf(query2.getInt(query2.getColumnIndex("_id")))));
                        }
                        // The cursor is closed here on the normal path; the catch blocks close it
                        // when the query or a later step throws.
                        if (query2 != null) {
                            query2.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                }
                PrefStore prefsManager = PrefsManager.getInstance();
                // recyclemove defaults to false when never set, and the flag is passed unchanged
                // to MediaDeleteRunnable.
                boolean recycleMove = prefsManager.getBoolean2("recyclemove", false);
                fragment.getActivity().runOnUiThread(new MediaDeleteRunnable(2, fragment, arrayList2, recycleMove));

                break;
            }
            case 1: {

                // collect content URIs of the selected files inside external storage

                PhotoFragment fragment = owner;
                ArrayList mediaModelList = items;
                GridLayoutManager gridLayoutManager = PhotoFragment.gridLayoutManager;
                ArrayList<Uri> arrayList = new ArrayList();
                File storageRoot = Environment.getExternalStorageDirectory();

                for (MediaModel mediaModel : (ArrayList<MediaModel>) mediaModelList) {
                    String filePath = mediaModel.getFilePath();
                    File file = new File(filePath);

                    // A file is used only if it exists and its canonical path lies under the
                    // external storage root; others are skipped without notice.
                    if (file.exists() && isWithinStorageRoot(file, storageRoot)) {
                        try {
                            Context context = fragment.getContext();
                            if (context != null) {
                                // getUriForFile throws IllegalArgumentException when the
                                // provider's configured paths do not cover the file; such a file
                                // is skipped by the catch below.
                                Uri uri = FileProvider.getUriForFile(
                                        context,
                                        "com.telvebex.privategallery.album",
                                        file
                                );
                                arrayList.add(uri);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                Handler handler = new Handler(Looper.getMainLooper());
                // Mode 2 has no case of its own, so the posted task runs the default share branch
                // on the main thread.
                handler.post(new MediaOperationTask(fragment, arrayList, 2));


                break;
            }
        }
    }

    /**
     * Compares canonical paths, which resolve dot segments and symbolic links: with root
     * /storage/emulated/0, /storage/emulated/0/DCIM/a.jpg passes, while
     * /storage/emulated/0/../1/x.jpg becomes /storage/emulated/1/x.jpg and fails. An IOException
     * counts as outside.
     */
    private boolean isWithinStorageRoot(File file, File storageRoot) {
        try {
            return file.getCanonicalPath().startsWith(storageRoot.getCanonicalPath());
        } catch (IOException e) {
            return false;
        }
    }

}
