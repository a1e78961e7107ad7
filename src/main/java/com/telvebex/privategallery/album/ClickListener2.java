/*
 * Handles clicks on the private-image viewer. The action code, fixed at construction, picks what
 * happens to the shared PrivateViewActivity: close its current dialog (0 and any unlisted code,
 * such as 5), go back (1), show a bottom details dialog (2), move the shown item out of the hidden
 * folder (3), or share it (4). Every branch reads the activity's dialog, currentFile, filePath or
 * mediaList entry at position, so these must describe the same item before a click. The details
 * dialog wires its own buttons back to new instances of this class.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.activity.PrivateViewActivity;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;

public final class ClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0–4 falls to the default branch, which
     * dismisses the dialog exactly as 0 does.
     */
    public final int action;
    public final PrivateViewActivity activity;

    public ClickListener2(PrivateViewActivity privateViewActivity, int i) {
        this.action = i;
        this.activity = privateViewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PrivateViewActivity privateViewActivity = this.activity;
        switch (this.action) {
            case 0:
                // Precondition: activity.dialog has already been assigned, as case 2 does before
                // it wires this code to the close button.
                privateViewActivity.dialog.dismiss();
                return;
            case 1:
                privateViewActivity.onBackPressed();
                return;
            case 2:
                TrashPreviewBinding privateViewBinding = PrivateViewActivity.binding;
                StatusShowBinding inflate = StatusShowBinding.inflate(privateViewActivity.getLayoutInflater());
                Dialog dialog = new Dialog(privateViewActivity, R.style.TransparentDialog);
                // Stored on the activity so the dialog's OK (code 5) and close (code 0) buttons
                // dismiss this same instance.
                privateViewActivity.dialog = dialog;
                dialog.setContentView(inflate.rootView);
                privateViewActivity.dialog.setCancelable(true);
                privateViewActivity.dialog.setCanceledOnTouchOutside(true);
                // Gravity 80 is bottom, and the -1/-2 layout below means full width and content
                // height, so the dialog sits as a panel along the bottom edge.
                privateViewActivity.dialog.getWindow().setGravity(80);
                WindowUtils.setWindowBackground(privateViewActivity.dialog.getWindow(), 0);
                privateViewActivity.dialog.getWindow().setLayout(-1, -2);
                if (!privateViewActivity.dialog.isShowing()) {
                    privateViewActivity.dialog.show();
                }
                ((LinearLayout) inflate.resolutionly).setVisibility(View.GONE);
                ((LinearLayout) inflate.sizely).setVisibility(View.GONE);
                // Width and height are read from the current file; for example, 4000 and 3000 are
                // shown as the resolution string followed by the formatted megapixel value in
                // parentheses.
                Size imageResolution = Utils.getImageResolution(privateViewActivity.currentFile.getAbsolutePath());
                int width = imageResolution.getWidth();
                int height = imageResolution.getHeight();
                String formatMegapixels = Utils.formatMegapixels(Utils.calculateMegapixels(width, height));
                ((TextView) inflate.tvResolution).setText(privateViewActivity.getString(R.string.resolution_val, String.valueOf(width), String.valueOf(height)) + " (" + formatMegapixels + ")");
                inflate.tvLastModify.setText(Utils.getLastModifiedDateTime(privateViewActivity.currentFile.getAbsolutePath()));
                ((TextView) inflate.tvName).setText(privateViewActivity.mediaList.get(privateViewActivity.position).first);
                ((TextView) inflate.tvPath).setText(privateViewActivity.filePath);
                ((TextView) inflate.txtOk).setOnClickListener(new ClickListener2(privateViewActivity, 5));
                inflate.close.setOnClickListener(new ClickListener2(privateViewActivity, 0));
                return;
            case 3:
                // The entry's second field names the destination folder. An empty value routes to
                // a Myfiles folder at the external storage root, and if that folder cannot be
                // created the move ends silently.
                String str = privateViewActivity.mediaList.get(privateViewActivity.position).second;
                if (str.equalsIgnoreCase("")) {
                    File file = new File(Environment.getExternalStorageDirectory(), "Myfiles");
                    if (!file.exists() && !file.mkdirs()) {
                        return;
                    }
                    str = file.getPath();
                }
                File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The source is the item's name inside the .hideGallery folder under public
                // Pictures, so only items held there can be moved. The first field supplies both
                // the source and the target file name.
                String str2 = new File(externalStoragePublicDirectory, ".hideGallery") + File.separator + privateViewActivity.mediaList.get(privateViewActivity.position).first;
                String str3 = privateViewActivity.mediaList.get(privateViewActivity.position).first;
                File file2 = new File(str2);
                File file3 = new File(str);
                // A missing source shows a toast. A destination that does not exist or is not a
                // directory is only created with mkdirs, and the handler returns without moving
                // anything.
                if (file2.exists() && file2.isFile()) {
                    if (file3.exists() && file3.isDirectory()) {
                        try {
                            File file4 = new File(file3, str3);
                            // A plain rename is tried first. When renameTo returns false, the item
                            // is exported through the content URI in the entry's third field
                            // instead, as a video or an image depending on its name.
                            if (file2.renameTo(file4)) {
                                // Both the new path and the old hidden path are scanned, so the
                                // media index learns of the file that appeared and the one that
                                // vanished.
                                MediaScannerConnection.scanFile(privateViewActivity, new String[]{file4.getAbsolutePath()}, null, new RefreshScanListener(9));
                                // copiedFile is static on PreviewActivity, so that screen can also
                                // see where the moved file now lives.
                                PreviewActivity.copiedFile = file4;
                                Toast.makeText(privateViewActivity, privateViewActivity.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                                privateViewActivity.refreshGallery();
                                MediaScannerConnection.scanFile(privateViewActivity, new String[]{file2.getAbsolutePath()}, null, new RefreshScanListener(9));
                                return;
                            } else if (PrivateViewActivity.isVideoFile(str3)) {
                                privateViewActivity.exportVideo(privateViewActivity, Uri.parse(privateViewActivity.mediaList.get(privateViewActivity.position).third), str3);
                                return;
                            } else {
                                privateViewActivity.exportImage(privateViewActivity, Uri.parse(privateViewActivity.mediaList.get(privateViewActivity.position).third), str3);
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        file3.mkdirs();
                        return;
                    }
                } else {
                    Toast.makeText(privateViewActivity, privateViewActivity.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                Intent intent = new Intent("android.intent.action.SEND");
                if (privateViewActivity.currentFile.getName().endsWith(".MOV") || privateViewActivity.currentFile.getName().endsWith(".mp4") || privateViewActivity.currentFile.getName().endsWith(".mkv") || privateViewActivity.currentFile.getName().endsWith(".mov") || privateViewActivity.currentFile.getName().endsWith(".avi") || privateViewActivity.currentFile.getName().endsWith(".wmv")) {
                    intent.setType("video/*");
                } else {
                    intent.setType("image/*");
                }
                intent.putExtra("android.intent.extra.SUBJECT", privateViewActivity.getResources().getString(R.string.app_name1));
                // The shared stream is the URI string in the entry's third field, not currentFile,
                // so the two must refer to the same item.
                intent.putExtra("android.intent.extra.STREAM", Uri.parse(privateViewActivity.mediaList.get(privateViewActivity.position).third));
                intent.addFlags(524288);
                privateViewActivity.startActivity(Intent.createChooser(intent, "Share File"));
                return;
            default:
                privateViewActivity.dialog.dismiss();
                return;
        }
    }
}
