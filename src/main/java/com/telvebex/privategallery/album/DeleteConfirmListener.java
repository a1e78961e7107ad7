/*
 * Handles the confirm button of a delete dialog. It dismisses the dialog and deletes the file if
 * it exists. It then messages the statuses screen's handler, asks the media scanner to rescan the
 * path and tells the adapter's secondary listener that a file was deleted. A MediaScanListener2
 * reloads media folders when the scan completes. A missing file, or a failed delete of a non-video
 * file, shows a toast instead.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.StatusesClickInterface;

import java.io.File;

public final class DeleteConfirmListener implements android.view.View.OnClickListener {
    public final StatusesActivity activity;
    public final Dialog dialog;
    public final File file;
    public final SavedStatusesFragment holder;

    @Override
    public final void onClick(View v) {

        // The dialog is dismissed before any file work, whichever branch follows.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }

        // Both branches take the same steps, but they differ in two ways. The MediaScanListener2
        // tag is 0 for the listed video extensions and 1 otherwise. For videos, deleteFile is
        // called even when delete() returns false. The matching is case-sensitive, so "clip.MP4"
        // takes the second branch.
        if (file.getName().endsWith(".MOV") ||
                file.getName().endsWith(".mp4") ||
                file.getName().endsWith(".mkv") ||
                file.getName().endsWith(".mov") ||
                file.getName().endsWith(".avi") ||
                file.getName().endsWith(".wmv")) {

            if (file.exists()) {
                if (file.delete()) {
                    // Raises the static needsRefresh flag, which every RefreshFlags instance
                    // shares.
                    RefreshFlags.needsRefresh = true;
                    StatusesActivity.handler.sendEmptyMessage(1);
                    // Both the scan broadcast and MediaScannerConnection.scanFile are issued for
                    // the same path; only the second carries a completion callback.
                    activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                    MediaScannerConnection.scanFile(activity, new String[]{String.valueOf(file)}, null, new MediaScanListener2(this, 0));
                }
                // secondaryFragment is null when no listener is set, hence the check.
                StatusesClickInterface onListener = holder.adapter.secondaryFragment;
                if (onListener != null) {
                    onListener.deleteFile();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.txt_file_not_download), 0).show();
            }
        } else if (file.exists()) {

            if (file.delete()) {
                RefreshFlags.needsRefresh = true;
                StatusesActivity.handler.sendEmptyMessage(1);
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
                MediaScannerConnection.scanFile(activity, new String[]{String.valueOf(file)}, null, new MediaScanListener2(this, 1));
                StatusesClickInterface onListener2 = holder.adapter.secondaryFragment;
                if (onListener2 != null) {
                    onListener2.deleteFile();
                }
            } else {
                Toast.makeText(activity, activity.getString(R.string.txt_file_not_download), 0).show();
            }

        } else {
            Toast.makeText(activity, activity.getString(R.string.txt_file_not_download), 0).show();
        }
    }

    public DeleteConfirmListener(SavedStatusesFragment savedStatusesFragment, Dialog dialog, File file, StatusesActivity statusesActivity) {
        this.holder = savedStatusesFragment;
        this.dialog = dialog;
        this.file = file;
        this.activity = statusesActivity;
    }
}
