/*
 * Handles the clicks of the trash preview screen, with the branch chosen by an action code fixed
 * at construction: 0 asks MediaStore to delete the pending files, 1 restores the shown item, 2
 * starts deleting it, 3 goes back, 4 closes the confirmation dialog, and any other code deletes
 * the pending files directly. Actions 0, 2, 4 and the default branch share the activity's
 * pendingItems list, accessDialog and deleteInProgress flag. Action 0 and the dismiss paths expect
 * accessDialog to exist already, as action 2 creates it below API 30. Follow-up work runs through
 * DelayedAction2 and DelayedAction after 500 ms, and through the static handlers of TrashActivity
 * and StatusesActivity.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;

import java.io.File;
import java.util.ArrayList;

public final class ClickAction2 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick; a new instance is made per button, as action 2 does for
     * codes 4 and 5.
     */
    public final int action;
    /**
     * Screen whose public fields the branches read and change directly.
     */
    public final TrashPreviewActivity activity;

    public ClickAction2(TrashPreviewActivity trashPreviewActivity, int i) {
        this.action = i;
        this.activity = trashPreviewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PendingIntent createDeleteRequest;
        IntentSender intentSender;
        int i = 0;
        switch (this.action) {
            // For each pending file, looks up its MediaStore row by path and collects a content
            // URI for it. The user is then asked through the system dialog to approve deleting
            // them all at once.
            case 0:
                TrashPreviewActivity trashPreviewActivity = this.activity;
                trashPreviewActivity.accessDialog.dismiss();
                ArrayList arrayList = trashPreviewActivity.pendingItems;
                ArrayList<Uri> arrayList2 = new ArrayList<>();
                // Only the row id is needed to build the content URI.
                String[] fileProjection = {"_id"};
                for (int i2 = 0; i2 < arrayList.size(); i2++) {
                    String[] strArr = {((File) arrayList.get(i2)).getPath()};
                    Cursor cursor = null;
                    try {
                        try {
                            // Matches the row whose _data column equals the file path exactly.
                            cursor = trashPreviewActivity.getContentResolver().query(MediaStore.Files.getContentUri("external"), fileProjection, "_data= ?", strArr, null);
                            int columnIndex = cursor.getColumnIndex("_id");
                            Uri mediaUri;
                            if (cursor.moveToFirst()) {
                                String valueOf = String.valueOf(cursor.getInt(columnIndex));
                                // The extension test is case-sensitive and only these six endings
                                // count as video, so a file ending in ".MP4" gets an image URI.
                                // Example: "/a/clip.mp4" with id 42 becomes the video collection
                                // URI with "/42" appended.
                                if (((File) arrayList.get(i2)).getPath().endsWith(".MOV") || ((File) arrayList.get(i2)).getPath().endsWith(".mp4") || ((File) arrayList.get(i2)).getPath().endsWith(".mkv") || ((File) arrayList.get(i2)).getPath().endsWith(".mov") || ((File) arrayList.get(i2)).getPath().endsWith(".avi") || ((File) arrayList.get(i2)).getPath().endsWith(".wmv")) {
                                    mediaUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, valueOf);
                                    arrayList2.add(mediaUri);
                                } else {
                                    mediaUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, valueOf);
                                    arrayList2.add(mediaUri);
                                }
                            } else {
                                // With no matching row, the file's URI and id come from the
                                // activity's helpers, and that row is deleted directly instead of
                                // being added to the request.
                                mediaUri = TrashPreviewActivity.getMediaUri(new File(((File) arrayList.get(i2)).getPath()), trashPreviewActivity);
                                trashPreviewActivity.getContentResolver().delete(mediaUri, "_id = ?", new String[]{TrashPreviewActivity.getMediaId(new File(((File) arrayList.get(i2)).getPath()), trashPreviewActivity)});
                            }
                            if (cursor != null) {
                                cursor.close();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } catch (Throwable th) {
                        if (cursor != null) {
                            cursor.close();
                        }
                        throw th;
                    }
                }
                // createDeleteRequest only exists from API 30, so older devices and an empty URI
                // list end here with an error toast.
                if (Build.VERSION.SDK_INT < 30 || arrayList2.isEmpty()) {
                    Toast.makeText(trashPreviewActivity.getApplicationContext(), trashPreviewActivity.getString(R.string.something_went_wrong), 0).show();
                    return;
                }
                createDeleteRequest = MediaStore.createDeleteRequest(trashPreviewActivity.getContentResolver(), arrayList2);
                try {
                    intentSender = createDeleteRequest.getIntentSender();
                    // The outcome arrives in the activity's onActivityResult under request code
                    // 5555.
                    trashPreviewActivity.startIntentSenderForResult(intentSender, 5555, null, 0, 0, 0);
                    return;
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                    return;
                }
            // Restores the current item: from API 30 the activity's deleteFromMediaStore handles
            // it with mode 0, otherwise the file is moved back on disk.
            case 1:
                if (Build.VERSION.SDK_INT >= 30) {
                    TrashPreviewActivity trashPreviewActivity2 = this.activity;
                    trashPreviewActivity2.deleteFromMediaStore(0, ((MediaItem3) trashPreviewActivity2.mediaItems.get(trashPreviewActivity2.currentPosition)).third);
                } else {
                    TrashPreviewActivity trashPreviewActivity3 = this.activity;
                    // The item's second field is the destination folder. An empty value falls back
                    // to a "Myfiles" folder under external storage, and if that folder can't be
                    // created nothing is moved.
                    String str = ((MediaItem3) trashPreviewActivity3.mediaItems.get(trashPreviewActivity3.currentPosition)).second;
                    boolean folderReady = true;
                    if (str.equalsIgnoreCase("")) {
                        File file = new File(Environment.getExternalStorageDirectory(), "Myfiles");
                        if (!file.exists() && !file.mkdirs()) {
                            folderReady = false;
                        }
                        str = file.getPath();
                    }
                    if (folderReady) {
                        TrashPreviewActivity trashPreviewActivity4 = this.activity;
                        // moveFile takes the item's third field as the source path and also gets
                        // its first field; the toast reports the boolean result.
                        if (GalleryHelperMethod.moveFile(trashPreviewActivity4, ((MediaItem3) trashPreviewActivity4.mediaItems.get(trashPreviewActivity4.currentPosition)).third, str, ((MediaItem3) trashPreviewActivity4.mediaItems.get(trashPreviewActivity4.currentPosition)).first, true)) {
                            Toast.makeText(this.activity, this.activity.getString(R.string.txt_file_moved_success), 0).show();
                        } else {
                            Toast.makeText(this.activity, this.activity.getString(R.string.txt_file_moved_fail), 0).show();
                        }
                        // After 500 ms, DelayedAction2 with code 2 drops the item from the list
                        // and shows the next one.
                        new Handler().postDelayed(new DelayedAction2(this.activity, 2), 500L);
                    }
                }
                // Message 2 goes to the trash list screen on every API level, whether or not the
                // move ran.
                Handler messageHandler = TrashActivity.messageHandler;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(2);
                }
                return;
            // Starts deleting the current file; deleteInProgress blocks a second tap until this
            // branch finishes.
            case 2:
                TrashPreviewActivity trashPreviewActivity5 = this.activity;
                if (!trashPreviewActivity5.deleteInProgress) {
                    trashPreviewActivity5.deleteInProgress = true;
                    if (trashPreviewActivity5.pendingItems != null) {
                        trashPreviewActivity5.pendingItems = new ArrayList();
                    }
                    // The absolute file is queued in pendingItems, which action 0 and the default
                    // branch both walk.
                    trashPreviewActivity5.pendingItems.add(trashPreviewActivity5.currentFile.getAbsoluteFile());
                    if (Build.VERSION.SDK_INT >= 30) {
                        // From API 30 the activity's deleteFromMediaStore handles the file with
                        // mode 1.
                        trashPreviewActivity5.deleteFromMediaStore(1, trashPreviewActivity5.currentFile.getAbsolutePath());
                    } else {
                        ActionDialogBinding inflate = ActionDialogBinding.inflate(trashPreviewActivity5.getLayoutInflater());
                        trashPreviewActivity5.accessDialog = new Dialog(trashPreviewActivity5, R.style.TransparentDialog);
                        trashPreviewActivity5.accessDialog.setContentView((RelativeLayout) inflate.root);
                        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the
                        // full width and wraps its height.
                        trashPreviewActivity5.accessDialog.getWindow().setLayout(-1, -2);
                        WindowUtils.setWindowBackground(trashPreviewActivity5.accessDialog.getWindow(), 0);
                        trashPreviewActivity5.accessDialog.setCancelable(true);
                        trashPreviewActivity5.accessDialog.setCanceledOnTouchOutside(true);
                        trashPreviewActivity5.accessDialog.show();
                        // The flag is cleared as soon as the dialog is shown, not when it closes.
                        trashPreviewActivity5.deleteInProgress = false;
                        // Close only dismisses (code 4); the action button confirms the delete
                        // through the default branch (code 5).
                        inflate.closeButton.setOnClickListener(new ClickAction2(trashPreviewActivity5, 4));
                        inflate.actionButton.setOnClickListener(new ClickAction2(trashPreviewActivity5, 5));
                    }
                }
                return;
            case 3:
                this.activity.onBackPressed();
                return;
            case 4:
                this.activity.accessDialog.dismiss();
                return;
            // Deletes every queued file that still exists; missing files are skipped without any
            // message.
            default:
                TrashPreviewActivity trashPreviewActivity6 = this.activity;
                trashPreviewActivity6.accessDialog.dismiss();
                while (i < trashPreviewActivity6.pendingItems.size()) {
                    File file2 = new File(String.valueOf(trashPreviewActivity6.pendingItems.get(i)));
                    if (file2.exists()) {
                        file2.delete();
                        // Each deleted file sends message 1 to StatusesActivity, a scan broadcast
                        // and a MediaScanner scan of its path, then message 2 to the trash list.
                        StatusesActivity.handler.sendEmptyMessage(1);
                        trashPreviewActivity6.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file2)));
                        MediaScannerConnection.scanFile(trashPreviewActivity6, new String[]{String.valueOf(file2)}, null, new FileScanCompleteListener(file2, 4));
                        Handler messageHandler2 = TrashActivity.messageHandler;
                        if (messageHandler2 != null) {
                            messageHandler2.sendEmptyMessage(2);
                        }
                    }
                    i++;
                }
                // The queue is emptied so a later delete starts fresh; DelayedAction then runs
                // with code 10 after 500 ms.
                trashPreviewActivity6.pendingItems.clear();
                new Handler().postDelayed(new DelayedAction(this, 10), 500L);
                trashPreviewActivity6.deleteInProgress = false;
                return;
        }
    }
}
