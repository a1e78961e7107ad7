/*
 * Handles the trash screen's action buttons, chosen by mode, against state shared on the owning
 * TrashAdapter and its TrashActivity. Mode 0 checks for a selection, then on API 30+ asks the
 * activity for trash action 1; below that it copies the selected paths into the adapter's file
 * list and shows a confirm dialog whose buttons get new listeners with modes 2 and 3. Mode 2
 * closes that dialog, and any other mode, such as 3, closes it, deletes the listed files and
 * notifies the media scanner. Mode 1 restores the selection, through the activity on API 30+ or by
 * moving each file here. Modes 2 and 3 rely on mode 0 having created previewDialog first.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;

import java.io.File;
import java.util.Iterator;

public final class TrashDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final TrashAdapter owner;

    public TrashDialogClickListener(TrashAdapter trashAdapter, int mode) {
        this.mode = mode;
        this.owner = trashAdapter;
    }

    @Override
    public final void onClick(View view) {
        // mode 0: ask to delete the selection, 1: restore the selection,
        // 2: cancel the delete dialog, otherwise: confirm the delete
        switch (this.mode) {
            case 0:
                // An empty selection only shows a short no-item-selected toast (0 is
                // Toast.LENGTH_SHORT).
                if (this.owner.activity.selectedItems.size() > 0) {
                    // On API 30 (Android 11) and later the activity handles the request with
                    // action code 1 and a progress dialog follows; older versions build the
                    // confirm dialog here.
                    if (Build.VERSION.SDK_INT >= 30) {
                        this.owner.activity.requestTrashAction(1);
                    } else {
                        this.owner.selectedItems.clear();
                        Iterator it = this.owner.activity.selectedItems.iterator();
                        while (it.hasNext()) {
                            MediaItem3 mediaItem3 = (MediaItem3) it.next();
                            // Paths are appended to the adapter's list. That list is cleared before
                            // it is filled and after a confirmed delete in the default mode.
                            this.owner.selectedItems.add(new File(mediaItem3.third));
                        }
                        ActionDialogBinding inflate = ActionDialogBinding.inflate(this.owner.activity.getLayoutInflater());
                        TrashAdapter trashAdapter = this.owner;
                        trashAdapter.previewDialog = new Dialog(trashAdapter.activity, R.style.TransparentDialog);
                        this.owner.previewDialog.setContentView((RelativeLayout) inflate.root);
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        this.owner.previewDialog.getWindow().setLayout(-1, -2);
                        WindowUtils.setWindowBackground(this.owner.previewDialog.getWindow(), 0);
                        this.owner.previewDialog.setCancelable(true);
                        this.owner.previewDialog.setCanceledOnTouchOutside(true);
                        this.owner.previewDialog.show();
                        TextView textView = (TextView) this.owner.previewDialog.findViewById(R.id.btn_delete);
                        // Mode 2 only dismisses the dialog; mode 3 reaches the default branch,
                        // which deletes the paths collected above.
                        inflate.closeButton.setOnClickListener(new TrashDialogClickListener(this.owner, 2));
                        textView.setOnClickListener(new TrashDialogClickListener(this.owner, 3));
                    }
                    if (Build.VERSION.SDK_INT >= 30) {
                        this.owner.activity.showProgressDialog();
                        return;
                    }
                    return;
                }
                Toast.makeText(this.owner.activity.getApplicationContext(), this.owner.activity.getString(R.string.txt_no_item_selected), 0).show();
                return;
            case 1:
                // The progress dialog is shown before either path; on API 30+ the activity is
                // asked for action code 0.
                this.owner.activity.showProgressDialog();
                if (Build.VERSION.SDK_INT >= 30) {
                    this.owner.activity.requestTrashAction(0);
                    return;
                }
                Iterator it2 = this.owner.activity.selectedItems.iterator();
                while (it2.hasNext()) {
                    MediaItem3 mediaItem32 = (MediaItem3) it2.next();
                    String str = mediaItem32.second;
                    // without a known original folder the file goes to the Myfiles folder
                    if (str.equalsIgnoreCase("")) {
                        File file = new File(Environment.getExternalStorageDirectory(), "Myfiles");
                        // If the folder cannot be created, the loop stops: items already moved
                        // stay moved, and no toast or refresh follows.
                        if (!file.exists() && !file.mkdirs()) {
                            return;
                        }
                        str = file.getPath();
                    }
                    GalleryHelperMethod.moveFile(this.owner.activity, mediaItem32.third, str, mediaItem32.first, true);
                }
                Toast.makeText(this.owner.activity, this.owner.activity.getString(R.string.txt_file_moved_success), 0).show();
                // Resets the header: the select text is shown (0 is VISIBLE), while the count
                // texts and the select-all icon are hidden (8 is GONE).
                this.owner.activity.selectText.setVisibility(0);
                this.owner.activity.totalText.setVisibility(8);
                this.owner.activity.selectAllIcon.setVisibility(8);
                this.owner.activity.totalTextAlt.setVisibility(8);
                // After 500 ms, RefreshTask2 clears the selection, redraws the adapter and reloads
                // the trash list.
                new Handler().postDelayed(new RefreshTask2(this.owner.activity, 0), 500L);
                return;
            case 2:
                this.owner.previewDialog.dismiss();
                return;
            default:
                this.owner.previewDialog.dismiss();
                for (int i = 0; i < this.owner.selectedItems.size(); i++) {
                    // String.valueOf on the stored File yields its path, so this builds a File for
                    // the same path.
                    File file2 = new File(String.valueOf(this.owner.selectedItems.get(i)));
                    file2.delete();
                    // For each file it sends a message to StatusesActivity's handler, a media-scan
                    // broadcast and a MediaScannerConnection scan, so the media index sees the
                    // file is gone.
                    StatusesActivity.handler.sendEmptyMessage(1);
                    this.owner.activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                    MediaScannerConnection.scanFile(this.owner.activity, new String[]{String.valueOf(file2)}, null, new FileScanCompleteListener(file2, 3));
                }
                this.owner.selectedItems.clear();
                this.owner.activity.selectText.setVisibility(0);
                this.owner.activity.totalText.setVisibility(8);
                this.owner.activity.selectAllIcon.setVisibility(8);
                this.owner.activity.totalTextAlt.setVisibility(8);
                // The Handler binds to the current thread's looper, so the follow-up DelayedAction
                // runs there 500 ms later.
                new Handler().postDelayed(new DelayedAction(this, 9), 500L);
                return;
        }
    }
}
