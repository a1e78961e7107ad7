/*
 * Handles the share and delete taps on one saved-status file. Action 0 shares the file, as a video
 * when its name ends in ".mp4" and as an image otherwise. Any other action first records the
 * file's URI in the fragment's pendingDeletes. On API 30 and above it then looks up the file's
 * MediaStore row by path and has the fragment request deletion of the matching content URI, or
 * deletes through the resolver when no row is found. Below API 30 it shows a confirmation dialog
 * whose delete button hands the file to DeleteConfirmListener.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;

import java.io.File;
import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * StatusesAdapter passes 0 for the share icon and 1 for the delete icon; only 0 shares, and
     * every other value takes the delete path.
     */
    public final int action;
    public final StatusesAdapter adapter;
    public final File file;

    public ActionClickListener(StatusesAdapter statusesAdapter, File file, int i) {
        this.action = i;
        this.adapter = statusesAdapter;
        this.file = file;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                File file = this.file;
                // The match is exact and case-sensitive: "clip.mp4" is shared as a video, but
                // "clip.MP4" goes to shareImage.
                boolean equals = file.getName().substring(file.getName().lastIndexOf(".")).equals(".mp4");
                StatusesAdapter statusesAdapter = this.adapter;
                if (equals) {
                    WpStatusesUtils.shareVideo(statusesAdapter.activity, file.getAbsolutePath());
                    return;
                } else {
                    WpStatusesUtils.shareImage(statusesAdapter.activity, file.getAbsolutePath());
                    return;
                }
            default:
                StatusesAdapter statusesAdapter2 = this.adapter;
                SavedStatusesFragment savedStatusesFragment = statusesAdapter2.fragment;
                // The URI is recorded before any deletion is attempted, on both SDK branches and
                // even when the lookup below fails.
                savedStatusesFragment.pendingDeletes.add(Uri.fromFile(this.file.getAbsoluteFile()));
                StatusesActivity statusesActivity = statusesAdapter2.activity;
                // On API 30 and above no dialog is built here; removal goes through the fragment's
                // requestDelete or the resolver instead.
                if (Build.VERSION.SDK_INT >= 30) {
                    File file2 = this.file;
                    String absolutePath = file2.getAbsolutePath();
                    ArrayList arrayList = new ArrayList();
                    Cursor query = null;
                    try {
                        // Searches the external Files collection for the row whose DATA column
                        // equals the absolute path, projecting only the _ID column.
                        query = statusesActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), new String[]{MediaStore.Audio.Media._ID}, MediaStore.Files.FileColumns.DATA + "= ?", new String[]{absolutePath}, null);
                        int columnIndex = query.getColumnIndex(MediaStore.Audio.Media._ID);
                        // Only the first matching row is used.
                        if (query.moveToFirst()) {
                            String id = String.valueOf(query.getInt(columnIndex));
                            // Video files are removed through the video collection, everything else as an image
                            boolean isVideo = absolutePath.endsWith(".MOV") || absolutePath.endsWith(".mp4")
                                    || absolutePath.endsWith(".mkv") || absolutePath.endsWith(".mov")
                                    || absolutePath.endsWith(".avi") || absolutePath.endsWith(".wmv");
                            // For example, "/x/a.mkv" with row id 42 becomes the Video collection
                            // URI with "/42" appended; "/x/a.jpg" with the same id would use the
                            // Images collection.
                            arrayList.add(isVideo
                                    ? Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                                    : Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id));
                            // The list always holds exactly one URI at this point.
                            savedStatusesFragment.requestDelete(arrayList);
                        } else {
                            // No MediaStore row matched the path, so a media URI is fetched or
                            // inserted and deleted by the id or path the fragment resolves for the
                            // same file.
                            Uri uri = SavedStatusesFragment.getOrInsertMediaUri(new File(absolutePath), savedStatusesFragment.requireActivity());
                            statusesActivity.getContentResolver().delete(uri, MediaStore.Files.FileColumns._ID + " = ?", new String[]{SavedStatusesFragment.getMediaIdOrPath(new File(absolutePath), savedStatusesFragment.requireActivity())});
                        }
                    } catch (Exception e) {
                        // Failures are only printed, and the URI added to pendingDeletes stays
                        // there.
                        e.printStackTrace();
                    } finally {
                        // The cursor is closed on every path, including after an exception.
                        if (query != null) {
                            query.close();
                        }
                    }
                    return;
                }
                // Below API 30 the deletion waits for the user to confirm in this dialog.
                final Dialog dialog = new Dialog(statusesActivity);
                View inflate = ((LayoutInflater) statusesActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dailoge_delete, (ViewGroup) null, false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the window
                // width and wraps its content height.
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                // 17 is Gravity.CENTER.
                dialog.getWindow().setGravity(17);
                dialog.setContentView(inflate);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                ((ImageView) dialog.findViewById(R.id.close)).setOnClickListener(new DialogClickListener(dialog));
                ((TextView) dialog.findViewById(R.id.btn_delete)).setOnClickListener(new DeleteConfirmListener(savedStatusesFragment, dialog, this.file, statusesActivity));
                return;
        }
    }
}
