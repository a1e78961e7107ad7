/*
 * Renders the editor's filtered image and saves it, or shows the result of that save, depending on
 * kind. SaveDialogClickListener runs kind 0 on a new thread. From there, kind 1 is posted back
 * through runOnUiThread when rendering runs out of memory, and kind 2 is posted when the write
 * succeeds. The other kinds only show messages. Every kind reads or updates state held on the
 * ImageEditorActivity: savedFile, backDialog and sourceFrom.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.ImageEditorActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;
import java.io.FileOutputStream;

public final class ActivityTask implements Runnable {
    // 0 saves the edited image, 1-4 show the matching result messages.
    public final int kind;
    public final ImageEditorActivity activity;

    public ActivityTask(ImageEditorActivity imageEditorActivity, int i) {
        this.kind = i;
        this.activity = imageEditorActivity;
    }

    @Override
    public final void run() {
        ImageEditorActivity imageEditorActivity = this.activity;
        Bitmap bitmap;
        switch (this.kind) {
            case 0:
                try {
                    try {
                        // Rendering the filter into a new bitmap is the step most likely to
                        // exhaust memory. A null result ends the save with no message at all.
                        bitmap = imageEditorActivity.gpuImageView.getGPUImage().getBitmapWithFilterApplied();
                        if (bitmap == null) {
                            return;
                        }
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        // A Toast must be shown from the UI thread, so the out-of-memory message
                        // is sent there as kind 1 rather than shown from this worker thread.
                        imageEditorActivity.runOnUiThread(new ActivityTask(imageEditorActivity, 1));
                        return;
                    }
                    // If the directory still does not exist after mkdirs, opening the stream below
                    // throws, and the inner catch passes the bitmap to saveEditedBitmap.
                    File saveDir = new File(ImageEditorActivity.savePath);
                    if (!saveDir.exists()) {
                        saveDir.mkdirs();
                    }
                    String fileName = new StringBuilder("IMG_").append(Utils.getTimeNow()).append(".png").toString();
                    // savedFile is stored on the activity so that the write, the media scan and
                    // the favourites step all use this same path.
                    imageEditorActivity.savedFile = new File(saveDir, fileName);
                    try {
                        String imagePath = ImageEditorActivity.imagePath;
                        // Only a source path ending in ".heic" takes the HEIC route. Any other
                        // path, including a null one, is written as PNG with quality 100.
                        if (imagePath != null && imagePath.endsWith(".heic")) {
                            imageEditorActivity.saveBitmapAsHeic(imageEditorActivity, bitmap);
                        } else {
                            FileOutputStream fileOutputStream = new FileOutputStream(imageEditorActivity.savedFile);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                            fileOutputStream.flush();
                            fileOutputStream.close();
                        }
                        // Recycling frees the pixel memory straight after the write, so no later
                        // step may read the bitmap.
                        bitmap.recycle();
                        bitmap = null;
                        System.gc();
                        MediaScannerConnection.scanFile(imageEditorActivity, new String[]{imageEditorActivity.savedFile.getPath()}, null, new MediaScanListener(imageEditorActivity, 2));
                        // When the editor was opened from favourites, the new file is added to
                        // favourites too.
                        if ("Favourite".equals(imageEditorActivity.sourceFrom)) {
                            imageEditorActivity.addFileToFavorites(imageEditorActivity.savedFile);
                        }
                        imageEditorActivity.runOnUiThread(new ActivityTask(imageEditorActivity, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                        imageEditorActivity.saveEditedBitmap(bitmap);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                Toast.makeText(imageEditorActivity, "Image too large to process. Try editing a smaller one.", 1).show();
                return;
            case 2:
                Dialog dialog = imageEditorActivity.backDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(imageEditorActivity.getApplicationContext(), imageEditorActivity.getString(R.string.txt_save_successfully), 0).show();
                // When the editor came from "Mainfragment", it starts MainActivity with the
                // "onpermission" flag and sets Globclass.isfromsplash, but does not finish itself.
                // Any other source finishes the editor.
                if ("Mainfragment".equals(imageEditorActivity.sourceFrom)) {
                    Intent intent = new Intent(imageEditorActivity, MainActivity.class);
                    intent.putExtra("onpermission", true);
                    imageEditorActivity.startActivity(intent);
                    Globclass.isfromsplash = true;
                } else {
                    imageEditorActivity.finish();
                }
                return;
            case 3:
                Toast.makeText(imageEditorActivity.getApplicationContext(), imageEditorActivity.getString(R.string.txt_save_successfully), 1).show();
                return;
            default:
                // Every kind other than 0 to 3 lands here.
                Toast.makeText(imageEditorActivity.getApplicationContext(), "Even fallback save failed!", 0).show();
                return;
        }
    }
}
