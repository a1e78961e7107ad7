/*
 * Runs one of several small jobs chosen by opcode, with first as the receiver and second as its
 * argument, each cast to the type that opcode expects. The opcodes cover a transaction executor
 * step, refreshing the trash list, showing a video fragment dialog, resolving or deleting
 * MediaStore entries for files, and forwarding video renderer events. Opcodes without a case do
 * nothing. Pairing an opcode with the wrong objects fails with ClassCastException when run.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.room.TransactionExecutor;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;
import com.telvebex.privategallery.album.Recyclebin.TrashActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class TaskRunner implements Runnable {
    public final int opcode;
    public final Object first;
    public final Object second;

    public TaskRunner(int i, Object obj, Object obj2) {
        this.opcode = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.second;
        Object target = this.first;
        switch (this.opcode) {
            case 0:
                // The finally step makes the executor schedule its next task even if this one
                // throws, so later tasks are not left waiting.
                try {
                    ((Runnable) target).run();
                } finally {
                    ((TransactionExecutor) argument).scheduleNext();
                }
                return;
            case 1: {
                TrashActivity trashActivity = (TrashActivity) target;
                ArrayList items = trashActivity.trashItems;
                // Replaces the list's contents in place rather than the list object, then notifies
                // the adapter.
                items.clear();
                items.addAll((ArrayList) argument);
                trashActivity.adapter.notifyDataSetChanged();
                int size = items.size();
                // 8 is View.GONE and 0 is View.VISIBLE: a non-empty list hides the empty layout
                // and shows the ad view, and an empty list does the reverse.
                if (size > 0) {
                    trashActivity.noDataLayout.setVisibility(8);
                    trashActivity.adView.setVisibility(0);
                    return;
                } else {
                    trashActivity.noDataLayout.setVisibility(0);
                    trashActivity.adView.setVisibility(8);
                    return;
                }
            }
            case 4: {
                VideoFragment videoFragment = (VideoFragment) target;
                GridLayoutManager layoutManager = VideoFragment.layoutManager;
                videoFragment.getClass();
                Activity activity = (FragmentActivity) argument;
                // The dialog is shown only while the activity is alive and the fragment is added.
                // A BadTokenException from a stale window is printed and ignored.
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed() && videoFragment.isAdded()) {
                    try {
                        videoFragment.dialog.show();
                        return;
                    } catch (WindowManager.BadTokenException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            }
            case 5: {
                VideoFragment fragment = (VideoFragment) target;
                GridLayoutManager layoutManager = VideoFragment.layoutManager;
                fragment.getClass();
                ArrayList mediaUris = new ArrayList();
                // Iterates over a copy of the given list, so changes to the caller's list do not
                // affect this loop.
                ArrayList files = new ArrayList((ArrayList) argument);
                String[] projection = {"_id"};
                Iterator iterator = files.iterator();
                while (iterator.hasNext()) {
                    File file = (File) iterator.next();
                    Cursor cursor = null;
                    try {
                        // Looks up the MediaStore row whose _data column equals the file path; a
                        // match yields a content Uri built from its _id.
                        cursor = fragment.getActivity().getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_data= ?", new String[]{file.getPath()}, null);
                        if (cursor != null && cursor.moveToFirst()) {
                            mediaUris.add(VideoFragment.buildMediaUri(file, String.valueOf(cursor.getInt(cursor.getColumnIndex("_id")))));
                        } else {
                            // Not indexed under its path: remove the stale media entry
                            Uri mediaUri = VideoFragment.getMediaUri(file, fragment.getActivity());
                            String[] selectionArgs = {VideoFragment.getMediaIdOrPath(file, fragment.getActivity())};
                            fragment.getActivity().getContentResolver().delete(mediaUri, "_id = ?", selectionArgs);
                        }
                    } catch (Exception e) {
                        // A failure for one file is printed and the loop moves on to the next
                        // file; the cursor is closed either way.
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }
                    }
                }
                // Hands the collected Uris and the recyclemove preference, read with a default of
                // false, to MediaDeleteRunnable on the UI thread.
                fragment.getActivity().runOnUiThread(new MediaDeleteRunnable(5, fragment, mediaUris, PrefsManager.getInstance().getBoolean2("recyclemove", false)));
                return;
            }
            // Opcodes 6 to 8 forward a video size change, a decoder release with its name string,
            // or a codec error to the event dispatcher.
            case 6:
                ((VideoRendererEventListener.EventDispatcher) target).videoSizeChanged((VideoSize) argument);
                return;
            case 7:
                ((VideoRendererEventListener.EventDispatcher) target).decoderReleased((String) argument);
                return;
            case 8:
                ((VideoRendererEventListener.EventDispatcher) target).videoCodecError((Exception) argument);
                return;
        }
    }
}
