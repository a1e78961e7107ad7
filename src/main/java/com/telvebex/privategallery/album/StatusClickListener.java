/*
 * Handles the buttons of StatusShowActivity, with action choosing the behaviour: 0 goes back, 1
 * shares the current status file, and any other value saves it and swaps the close and
 * resolutionly images. Sharing resolves the item's path to a File, wraps it in a FileProvider Uri
 * and picks a video or image MIME type.
 */
package com.telvebex.privategallery.album;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.telvebex.privategallery.album.activity.StatusShowActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.model.LatestStatusModel;

import java.io.File;

public final class StatusClickListener implements View.OnClickListener {
    public final StatusShowActivity activity;
    public final int action;

    public StatusClickListener(StatusShowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        StatusShowActivity activity = this.activity;
        switch (action) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                // The current item's path is parsed as a Uri so the branches below can turn
                // content, document or file Uris into a filesystem path; str stays null when no
                // branch applies.
                Uri uri = Uri.parse(((LatestStatusModel) this.activity.statusList.get(this.activity.currentPosition)).getFilePath());
                Intent intent = new Intent("android.intent.action.SEND");
                Context applicationContext = this.activity.getApplicationContext();
                String str = null;
                if (!DocumentsContract.isDocumentUri(applicationContext, uri)) {
                    if ("content".equalsIgnoreCase(uri.getScheme())) {
                        // For Google Photos Uris the last path segment is taken as the path; other
                        // content Uris are resolved through getDataColumn.
                        str = "com.google.android.apps.photos.content".equals(uri.getAuthority()) ? uri.getLastPathSegment() : StatusShowActivity.getDataColumn(applicationContext, uri, null, null);
                    } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                        str = uri.getPath();
                    }
                } else if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                    // A document id such as "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", giving the external storage root plus "/DCIM/a.jpg"; other
                    // volumes leave str null.
                    String[] split = DocumentsContract.getDocumentId(uri).split(":");
                    if ("primary".equalsIgnoreCase(split[0])) {
                        str = Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    str = StatusShowActivity.getDataColumn(applicationContext, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(Long.parseLong(DocumentsContract.getDocumentId(uri)))), null, null);
                } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    String[] split2 = DocumentsContract.getDocumentId(uri).split(":");
                    String str2 = split2[0];
                    // An id like "image:17" selects the images table and queries _id=? with "17";
                    // an unknown type passes a null Uri to getDataColumn.
                    Uri contentUri = "image".equals(str2) ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : "video".equals(str2) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : "audio".equals(str2) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : null;
                    str = StatusShowActivity.getDataColumn(applicationContext, contentUri, "_id=?", new String[]{split2[1]});
                }
                File file = null;
                // new File(null) throws NullPointerException, so when no branch set str, the raw
                // path is used instead. A plain "/storage/x.jpg" has no scheme and takes this
                // route.
                try {
                    file = new File(str);
                } catch (Exception e) {
                    file = new File(((LatestStatusModel) this.activity.statusList.get(this.activity.currentPosition)).getFilePath());
                }
                // The authority is the package name plus ".provider"; getUriForFile throws
                // IllegalArgumentException if no matching provider covers the file's location.
                Uri share = FileProvider.getUriForFile(this.activity, this.activity.getApplicationContext().getPackageName() + ".provider", file);
                String name = this.activity.currentFile.getName();
                if (name.endsWith(".mp4") || name.endsWith("video/mp4") || name.endsWith(".avi") || name.endsWith(".mkv") || name.endsWith(".mov") || name.endsWith(".wmv") || name.endsWith(".flv") || name.endsWith(".webm") || name.endsWith(".3gp") || name.endsWith(".ogv") || name.endsWith(".qt") || name.endsWith(".ts") || name.endsWith(".vob") || name.endsWith(".mpeg")) {
                    intent.setType("video/*");
                } else {
                    intent.setType("image/*");
                }
                intent.putExtra("android.intent.extra.STREAM", share);
                intent.putExtra("android.intent.extra.SUBJECT", this.activity.getString(R.string.app_name));
                this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
                break;
            default:
                // After saving, close is shown and resolutionly hidden, the same state
                // PageChangeListener2 sets for a file that mediaHelper has a task for.
                StoragePaths.saveStatus((LatestStatusModel) this.activity.statusList.get(this.activity.currentPosition), this.activity);
                ((ImageView) StatusShowActivity.binding.close).setVisibility(View.VISIBLE);
                ((ImageView) StatusShowActivity.binding.resolutionly).setVisibility(View.GONE);
                StatusesActivity statusesActivity = StatusesActivity.instance;
                break;
        }
    }
}
