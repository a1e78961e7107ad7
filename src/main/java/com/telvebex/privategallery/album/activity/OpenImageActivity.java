/*
 * Shows one image handed to the app through an intent Uri, and handles the results of the
 * permission, delete, rename and other system requests made while it is open. onCreate binds the
 * layout into the static binding, then checks storage permission, then notification permission,
 * then calls loadImageData; onRequestPermissionsResult resumes that chain when a prompt was
 * needed. loadImageData turns the Uri into a file path through the MediaStore DATA column, or
 * copies the content into the public Downloads folder when that query throws. It then fills the
 * date and time, sets icon visibility by extension and loads the Uri into the PhotoView with
 * Glide. onActivityResult dispatches on request code; its success branches for code 1111 and code
 * 5555 drop selectedFiles from the favorites table, raise static refresh flags, message other
 * screens' handlers and post a delayed refresh.
 */
package com.telvebex.privategallery.album.activity;

import android.Manifest;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.ActionDialogBinding;
import com.telvebex.privategallery.album.PrivateAccessDialogBinding;
import com.telvebex.privategallery.album.NotMoveDialogBinding;
import com.telvebex.privategallery.album.RefreshFlags;
import com.telvebex.privategallery.album.DialogClickListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.MoveDialogBinding;
import com.telvebex.privategallery.album.RefreshScanListener;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.DeleteRequestHelper;
import com.telvebex.privategallery.album.OpenImageOptionListener;
import com.telvebex.privategallery.album.DialogClickListener2;
import com.telvebex.privategallery.album.MediaScanListener;
import com.telvebex.privategallery.album.ZoomCallback;
import com.telvebex.privategallery.album.DelayedActivityRefresh;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.PreviewLayoutBinding;
import com.telvebex.privategallery.album.ActivityResultHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen viewer whose public fields are filled in stages: binding and the permission arrays
 * in onCreate, then fileUri, filePath, currentFile and fileName in loadImageData, then sourceFile,
 * targetFile and selectedFiles are read back in onActivityResult.
 */
public class OpenImageActivity extends PreviewBaseActivity {
    /**
     * Set by loadImageData from the MediaStore DATA column or from the Downloads copy target; null
     * when neither step produced a path, in which case the date, time and extension-based icon
     * setup are skipped.
     */
    public String filePath;
    /**
     * Assigned at the end of loadImageData: OpenableColumns.DISPLAY_NAME for content Uris, the
     * last path segment for file Uris, and null for any other scheme.
     */
    public String fileName;
    /**
     * Built from filePath only when that path is non-empty; the 1003 branch of onActivityResult
     * dereferences it, so that branch needs loadImageData to have set it.
     */
    public File currentFile;
    /**
     * Static reference set in onCreate; the 5555 success branch uses it as the Toast context.
     */
    public static OpenImageActivity instance = null;
    /**
     * Static, and assigned in onCreate before checkNotificationPermission can reach loadImageData,
     * which dereferences it throughout.
     */
    public static PreviewLayoutBinding binding;

    /**
     * The intent's data Uri; it may be null, in which case the image is not loaded and a "file not
     * found" toast is shown.
     */
    public Uri fileUri;


    /**
     * Files whose favorite rows are removed after a successful 1111 or 5555 result; the list is
     * cleared on those successes and also when a 1111 request is cancelled.
     */
    public ArrayList<File> selectedFiles = new ArrayList<File>();
    public DatabaseHelper databaseHelper;


    /**
     * Filled in onCreate; requestStoragePermission sends mediaPermissions on API 33 and above and
     * storagePermissions below that.
     */
    public String[] storagePermissions, mediaPermissions;
    /**
     * permissionDialog is reassigned by both showPermissionDialog and showActionDialog, so it
     * holds whichever of the two dialogs was built last.
     */
    public Dialog permissionDialog, privateAccessDialog;
    /**
     * Read by the 1003 branch of onActivityResult, which needs both to be non-null; after a
     * successful rename sourceFile is replaced by the renamed file.
     */
    public File sourceFile, targetFile;
    public int resultCount = 0;
    /**
     * Reset to false when a 1111 delete request comes back cancelled.
     */
    public boolean isDeleting = false;
    /**
     * Counts cancelled 5555 results; the private-access dialog appears only when the count first
     * reaches 1.
     */
    public int privateAccessCount = 0;

    public boolean isEnabled = true;
    /**
     * Registered in onCreate with an ActivityResultHandler built from this activity and the number
     * 15.
     */
    public ActivityResultLauncher activityResultLauncher = null;
    public int pendingRequest = -1;

    /**
     * Guards the requestCode 1 path so that checkNotificationPermission runs from there at most
     * once per activity instance.
     */
    public boolean permissionRetried = false;

    public BottomSheetDialog infoBottomSheet, moreBottomSheet;


    public PopupWindow popupWindow;


    /**
     * Looks up the MediaStore row whose DATA column equals the file's absolute path, in the video
     * table for the six listed extensions and in the image table otherwise. A hit returns the base
     * table Uri with the row id added by CommonHelper.appendIdToUri. With no hit, an existing file
     * gets a new row holding only DATA, and the Uri from insert is returned. The result is null
     * when there is no row and no file. The suffix test is case-sensitive: "clip.mp4" is looked up
     * in the video table, while "clip.MP4" goes to the image table.
     */
    public static Uri getMediaUri(File file, Activity context) {
        String mediaPath = file.getAbsolutePath();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor;
        // The same extension test appears in all three places in this method; they must match so
        // that the lookup, the Uri base and the insert all use the same table.
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{mediaPath}, null);
        } else {
            cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{mediaPath}, null);
        }

        if (cursor != null && cursor.moveToFirst()) {
            // MediaColumns._ID is the column projected in both queries, so this index is valid
            // whichever table was queried.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            Uri baseUri;

            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }

            Uri uriMedia = CommonHelper.appendIdToUri("", id, baseUri);

            return uriMedia;
        } else if (file.exists()) {
            ContentValues values = new ContentValues();

            if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
                values.put(MediaStore.Video.Media.DATA, mediaPath);
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                values.put(MediaStore.Images.Media.DATA, mediaPath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

        }
        return null;
    }


    /**
     * Same table choice and DATA lookup as getMediaUri, but the result is a string. It is the
     * numeric row id when a row matches, for example "42". Otherwise it is the absolute path
     * itself, for example "/storage/emulated/0/DCIM/a.jpg", so callers can get either form back.
     */
    public static String getMediaId(File media, Activity context) {
        String path = media.getAbsolutePath();

        ContentResolver cr = context.getContentResolver();
        Cursor cursor;

        if (media.getName().endsWith(".MOV") || media.getName().endsWith(".mp4") || media.getName().endsWith(".mkv") || media.getName().endsWith(".mov") || media.getName().endsWith(".avi") || media.getName().endsWith(".wmv")) {
            cursor = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{path}, null);
        } else {
            cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{path}, null);
        }


        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex((MediaStore.MediaColumns._ID)));
            cursor.close();
            return String.valueOf(id);
        }

        return path;
    }


    /**
     * On API 30 and above with a non-empty list, builds a system request and launches it with
     * request code 1111. containReadOnlyItems=false uses DeleteRequestHelper.createTrashIntent,
     * and true uses MediaStore.createDeleteRequest. The result arrives in the 1111 branches of
     * onActivityResult. Below API 30, or with an empty list, only an error toast is shown. A
     * SendIntentException is printed, and no result follows.
     */
    public final void deleteFiles(List<Uri> trashMedia, boolean containReadOnlyItems) {
        int version = Build.VERSION.SDK_INT;
        PendingIntent pendingIntent;
        if (version >= 30 && !trashMedia.isEmpty()) {
            if (!containReadOnlyItems) {
                pendingIntent = DeleteRequestHelper.createTrashIntent(getContentResolver(), trashMedia);
                try {
                    // Request code 1111 must match the two 1111 checks in onActivityResult, which
                    // clear selectedFiles and refresh the other screens.
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1111, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), trashMedia);
                try {
                    startIntentSenderForResult(pendingIntent.getIntentSender(), 1111, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            }

        } else {
            Toast.makeText(this, getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * On API 33 and above, asks for POST_NOTIFICATIONS under request code 101 when it is not yet
     * granted, and onRequestPermissionsResult then calls loadImageData. If it is already granted,
     * or on older APIs, loadImageData runs at once.
     */
    public final void checkNotificationPermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                loadImageData();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        } else {
            loadImageData();
        }
    }

    /**
     * Resolves a file path for the intent Uri, shows its date and time, sets the icons by
     * extension, wires every click listener and loads the image. The listeners and the Glide load
     * use fileUri and run even when no path could be resolved.
     */
    public final void loadImageData() {
        fileUri = getIntent().getData();

        // Fetch the file path from the Uri
        try {
            // This query gets the actual file path
            String[] projection = {MediaStore.Images.Media.DATA};
            // Any exception in this block reaches the fallback below: a null Uri, a provider
            // without a DATA column (getColumnIndexOrThrow throws), or an empty cursor, where
            // getString fails because the moveToFirst result is not checked.
            Cursor cursor = getContentResolver().query(fileUri, projection, null, null, null);

            if (cursor != null) {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                filePath = cursor.getString(columnIndex);
                cursor.close();
            } else {
                filePath = null;
            }
        } catch (Exception e) {
            // Fallback to extracting filename from URI and storing in Download folder
            String filePathFallback = null;
            if (fileUri != null) {
                String uriPath = fileUri.getPath();
                // The name is the text after the last slash of the Uri path; for example, the path
                // /external/images/media/57 gives "57".
                int lastSlashIndex = uriPath != null ? uriPath.lastIndexOf('/') : -1;

                if (lastSlashIndex != -1 && uriPath != null) {
                    String fileName = uriPath.substring(lastSlashIndex + 1);

                    // An empty name, as when the path ends with a slash, skips the copy and leaves
                    // filePath null.
                    if (!TextUtils.isEmpty(fileName)) {
                        String mimeType = getContentResolver().getType(fileUri);
                        String newFilePath = null;

                        // Define file path for Download folder
                        String downloadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();

                        // Only these four MIME types take the image branch; any other type,
                        // including a null one from getType, takes the video branch.
                        if ("image/jpeg".equals(mimeType) || "image/heic".equals(mimeType) ||
                                "image/png".equals(mimeType) || "image/webp".equals(mimeType)) {
                            // Images are saved with a .jpg name
                            fileName = WindowUtils.concat(fileName, ".jpg");
                            // resolveInDirectory returns null unless the target sits inside the
                            // Downloads folder, and a null result skips the copy and leaves
                            // filePath null.
                            newFilePath = resolveInDirectory(downloadPath, fileName);
                        } else {
                            // Handle video URI or other cases
                            fileName = WindowUtils.concat(fileName, ".mp4"); // Default to .mp4 for videos
                            newFilePath = resolveInDirectory(downloadPath, fileName);
                        }

                        // Open InputStream to access the content
                        if (hasStoragePermission() && fileUri != null && newFilePath != null) {
                            ContentResolver contentResolver = getContentResolver();
                            try (InputStream inputStream = contentResolver.openInputStream(fileUri);
                                 FileOutputStream outputStream = new FileOutputStream(new File(newFilePath))) {

                                if (inputStream != null) {
                                    // Copies in 1024-byte chunks until read returns -1 at the end
                                    // of the stream; try-with-resources closes both streams, even
                                    // when an IOException occurs.
                                    byte[] buffer = new byte[1024];
                                    int read;
                                    while ((read = inputStream.read(buffer)) != -1) {
                                        outputStream.write(buffer, 0, read);
                                    }
                                    // Notify the system of the new file
                                    MediaScannerConnection.scanFile(this, new String[]{new File(newFilePath).getAbsolutePath()}, new String[]{"image/*"}, new RefreshScanListener(4));
                                }
                            } catch (IOException ioException) {
                                ioException.printStackTrace();
                            }
                        }

                        filePathFallback = newFilePath != null ? new File(newFilePath).getAbsolutePath() : null;  // Path of the copied file
                    }
                }
            }

            // Assign fallback file path if available
            filePath = filePathFallback;
        }
        // The status-bar and navigation-bar heights size the shadow and divider spacer views, so
        // these sizes are set only when a path was resolved.
        if (filePath != null && !filePath.isEmpty()) {
            int mStatusBarHeight = Utils.getStatusBarHeight(this);
            binding.shadowView.getLayoutParams().height = mStatusBarHeight;
            binding.dividerView.getLayoutParams().height = Utils.getNavigationBarHeight(this);

            currentFile = new File(filePath);
            // A path from MediaStore or the Downloads target may name no file on disk, and then
            // the date, time and icon setup below is skipped.
            if (currentFile.exists()) {
                String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
                // A null date or time from Utils is shown as "N/A".
                binding.timeText.setText(date == null ? "N/A" : date);

                String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
                binding.durationText.setText(time == null ? "N/A" : time);


                // volumeLayout is hidden for the six video extensions used in getMediaUri and
                // shown for everything else.
                if (currentFile.getName().endsWith(".MOV") || currentFile.getName().endsWith(".mp4") || currentFile.getName().endsWith(".mkv") || currentFile.getName().endsWith(".mov") || currentFile.getName().endsWith(".avi") || currentFile.getName().endsWith(".wmv")) {
                    binding.volumeLayout.setVisibility(View.GONE);
                } else {
                    binding.volumeLayout.setVisibility(View.VISIBLE);
                }

                // Both tests are case-sensitive. Any other extension, such as .webp or .JPG,
                // leaves the visibility of topIcon as it already was.
                if (filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png")) {
                    binding.topIcon.setVisibility(View.VISIBLE);
                } else if (filePath.endsWith(".mp4") || filePath.endsWith(".avi") || filePath.endsWith(".mkv") || filePath.endsWith(".ts")) {
                    binding.topIcon.setVisibility(View.GONE);
                }

                binding.topIcon.setOnClickListener(new OpenImageOptionListener(this, 15));

            }
        }


        // Each view gets an OpenImageOptionListener built from this activity and its own number;
        // these listeners are set whether or not a file path was resolved.
        binding.brightnessLayout.setOnClickListener(new OpenImageOptionListener(this, 16));
        binding.controlsBottom.setOnClickListener(new OpenImageOptionListener(this, 17));
        binding.volumeLayout.setOnClickListener(new OpenImageOptionListener(this, 18));
        binding.centerIcon.setOnClickListener(new OpenImageOptionListener(this, 19));
        binding.bottomIcon.setOnClickListener(new OpenImageOptionListener(this, 0));

        binding.pullBackFrame.setCallback(new ZoomCallback(this));

        binding.seekLayout.setOnClickListener(new OpenImageOptionListener(this, 1));

        // The name and the image come straight from fileUri, so the image still shows when
        // filePath could not be resolved.
        if (fileUri != null) {
            String displayName = null;
            if (fileUri.getScheme().equals("content")) {
                Cursor cursor = getContentResolver().query(fileUri, null, null, null, null);
                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        // DISPLAY_NAME is read from the first row only; the finally block closes
                        // the cursor on every path.
                        displayName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            } else if (fileUri.getScheme().equals("file")) {
                displayName = fileUri.getLastPathSegment();
            }
            fileName = displayName;

            Glide.with(this).load(fileUri).into(binding.photoView);

        } else {
            Toast.makeText(this, getString(R.string.txt_file_not_found), Toast.LENGTH_SHORT).show();
        }

        binding.photoView.setOnClickListener(new OpenImageOptionListener(this, 12));


        // The back button is found by id rather than through the binding; it gets the listener
        // with number 14.
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(new OpenImageOptionListener(this, 14));

    }



    /**
     * Accepts the name only if its canonical path starts with the canonical base plus a separator,
     * so the base itself or anything outside it yields null. An IOException while resolving also
     * yields null. For example, base /storage/emulated/0/Download and name "57.jpg" return
     * /storage/emulated/0/Download/57.jpg.
     */
    private static String resolveInDirectory(String baseDir, String name) {
        File target = new File(baseDir, name);
        try {
            String base = new File(baseDir).getCanonicalPath();
            String resolved = target.getCanonicalPath();
            if (resolved.startsWith(base + File.separator)) {
                return target.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Posts a DelayedActivityRefresh, built from this activity and the number 2, 500 ms later. The
     * no-argument Handler uses the calling thread's looper, so this must run on a thread that has
     * one, as onActivityResult does.
     */
    public final void refreshAfterChange() {
        Handler handler = new Handler();
        handler.postDelayed(new DelayedActivityRefresh(this,2), 500);
    }

    /**
     * Uses request code 1, which onRequestPermissionsResult answers by showing one of the two
     * dialogs on denial, or by moving on to checkNotificationPermission.
     */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO) && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES);
            }

            // On API 33 and above the media permissions are requested; storagePermissions is used
            // below that. Both arrays must already be set, which onCreate does before its first
            // call.
            ActivityCompat.requestPermissions(this, mediaPermissions, 1);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
            ActivityCompat.requestPermissions(this, storagePermissions, 1);
        }
    }

    /**
     * True only when both permissions of the pair are granted: READ_MEDIA_VIDEO and
     * READ_MEDIA_IMAGES on API 33 and above, or READ and WRITE external storage below that.
     */
    public final boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES);
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        } else {
            int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return readPermission == PackageManager.PERMISSION_GRANTED && writePermission == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Bottom-anchored, full-width dialog that back presses and outside touches cannot dismiss, so
     * the allow button, which gets DialogClickListener2 with number 3, is the only control on it.
     * It is shown when denied storage permissions may still be requested with a rationale.
     */
    public final void showPermissionDialog() {
        NotMoveDialogBinding binding = NotMoveDialogBinding.inflatePermissionDialog(getLayoutInflater());
        permissionDialog = new Dialog(this, R.style.TransparentDialog);
        permissionDialog.setContentView(binding.getRoot());
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowUtils.setWindowBackground(permissionDialog.getWindow(), 0);
        permissionDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);

        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }

        DialogClickListener2 clickListener = new DialogClickListener2(this, 3);
        binding.allowButton.setOnClickListener(clickListener);

    }


    /**
     * Resolves the drawable behind the theme attribute unselectRadioSrcIV and applies it to three
     * option images of the given move dialog.
     */
    public final void setUnselectedIcons(MoveDialogBinding binding) {
        int unselectedDrawable = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this);
        binding.optionImage3.setImageResource(unselectedDrawable);
        binding.optionImage4.setImageResource(unselectedDrawable);
        binding.optionImage2.setImageResource(unselectedDrawable);
    }

    /**
     * Built with the same window setup as showPermissionDialog, but with two buttons: close uses
     * DialogClickListener2 number 1 and action uses number 2. It is shown when no rationale is
     * offered for the denied permissions.
     */
    public final void showActionDialog() {
        ActionDialogBinding binding = ActionDialogBinding.inflateSettingsDialog(getLayoutInflater());
        permissionDialog = new Dialog(this, R.style.TransparentDialog);
        permissionDialog.setContentView(binding.getRoot());
        permissionDialog.setCancelable(false);
        permissionDialog.setCanceledOnTouchOutside(false);
        permissionDialog.getWindow().setGravity(Gravity.BOTTOM);
        WindowUtils.setWindowBackground(permissionDialog.getWindow(), 0);
        permissionDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        if (!permissionDialog.isShowing()) {
            permissionDialog.show();
        }

        DialogClickListener2 clickListener = new DialogClickListener2(this, 1);
        binding.closeButton.setOnClickListener(clickListener);

        DialogClickListener2 clickListener2 = new DialogClickListener2(this, 2);
        binding.actionButton.setOnClickListener(clickListener2);

    }

    /**
     * The request-code checks below are separate ifs, not else-ifs, and each is tested in turn.
     * Only the 1010 success path returns early, and since the codes differ, that return does not
     * skip a matching branch.
     */
    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);

        // A returned Uri under code 101 gets persistable read and write access, so it stays usable
        // after a restart.
        if (i == 101 && i2 == RESULT_OK && intent != null) {
            Uri uri = intent.getData();
            getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        // Code 100 is handled whatever the result code: the permission chain is restarted from the
        // storage check.
        if (i == 100) {
            if (hasStoragePermission()) {
                checkNotificationPermission();
            } else {
                requestStoragePermission();
            }
        }


        if (i == 1003 && i2 == RESULT_OK) {
            sourceFile.getAbsolutePath().replace(sourceFile.getAbsolutePath(), targetFile.getAbsolutePath());

            // Rename the physical file
            File FROM_A_ARG_FILE = new File(sourceFile.getAbsolutePath());
            File TO_B_ARG_FILE = new File(targetFile.getAbsolutePath());
            // When renameTo fails, sourceFile keeps the old path, so the MediaStore update and the
            // last scan below use the old file.
            boolean rslut = FROM_A_ARG_FILE.renameTo(TO_B_ARG_FILE);
            if (rslut) {
                sourceFile = TO_B_ARG_FILE;
            }
            String oldName = sourceFile.getName();
            String name2 = targetFile.getName();

            String pathFile = sourceFile.getName().replace(oldName, name2);

            // The Uri is looked up from sourceFile's path, which after a successful rename is the
            // new path.
            Uri fileContentUri = GalleryHelperMethod.getUriFromPath(sourceFile.getAbsolutePath(), this);


            ContentValues contentValues = new ContentValues();

            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, targetFile.getName());
            // DISPLAY_NAME is updated only below API 33; a NullPointerException, for example from
            // a null Uri, is caught so the scans below still run.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                try {
                    getContentResolver().update(fileContentUri, contentValues, null, null);
                    getContentResolver().notifyChange(fileContentUri, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Three scans follow: the target path, the current file and sourceFile, each with its
            // own listener; after a successful rename sourceFile and targetFile name the same
            // path.
            MediaScannerConnection.scanFile(
                    this, // Context
                    new String[]{targetFile.getAbsolutePath()}, // Path of the new file
                    null, // MIME type, null to automatically determine the type
                    new MediaScanListener(this,0)
            );
            MediaScannerConnection.scanFile(
                    this, // Context
                    new String[]{currentFile.getAbsolutePath()},
                    null, // MIME type, null to automatically determine the type
                    new RefreshScanListener(4)
            );
            MediaScannerConnection.scanFile(
                    this, // Context
                    new String[]{sourceFile.getAbsolutePath()},
                    null, // MIME type, null to automatically determine the type
                    new MediaScanListener(this, 1)
            );
        }

        // A successful 1010 result needs no action. Any other result shows the dialog_not_move
        // layout centred on screen, and its OK text gets DialogClickListener number 1.
        if (i == 1010) {
            if (i2 == RESULT_OK) {
                return;
            } else {
                Dialog dialog = new Dialog(this);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View dialogView = inflater.inflate(R.layout.dialog_not_move, null, false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setGravity(Gravity.CENTER);
                dialog.setContentView(dialogView);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                TextView okButton = dialogView.findViewById(R.id.txt_ok);
                DialogClickListener clickListener = new DialogClickListener(this, dialog, 1);
                okButton.setOnClickListener(clickListener);
            }
        }

        // Result code 0 is RESULT_CANCELED; the delete was declined, so the selection and the
        // isDeleting flag are reset.
        if ((i == 1111) && (i2 == 0)) {

            selectedFiles.clear();
            isDeleting = false;
        }

        if ((i == 1111) && (i2 == RESULT_OK)) {
            if (!selectedFiles.isEmpty()) {
                for (int j = 0; j < selectedFiles.size(); j++) {
                    // For each selected file, its favorite row is removed, matched by path, when
                    // the row exists.
                    if (databaseHelper.doesFavoriteExist(selectedFiles.get(j).getPath())) {
                        databaseHelper.removeFromFavorites(selectedFiles.get(j).getPath());
                    }
                }

                selectedFiles.clear();
            }
            // StatusesActivity.handler and SearchActivity.searchHandler are static and are
            // dereferenced without a null check, so both must be set before these success branches
            // run.
            StatusesActivity.handler.sendEmptyMessage(1);

            // The flags are raised before the folders are reloaded and before the delayed refresh,
            // so any code that reads them afterwards sees true.
            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.isCallRefrshSearcItem = true;
            Utils.isCallRefrshfavouriteItem = true;
            RefreshFlags.needsRefresh = true;

            MediaGettingHelper.getAllMediaFolders(OpenImageActivity.this);

            SearchActivity.searchHandler.sendEmptyMessage(1);


            refreshAfterChange();
        }

        if (i == 5555 && i2 == 0) {
            privateAccessCount++;

            // The dialog appears only on the first cancellation; later cancellations only raise
            // the counter.
            if (privateAccessCount == 1) {
                PrivateAccessDialogBinding dialogBinding = PrivateAccessDialogBinding.inflate(getLayoutInflater());
                privateAccessDialog = new Dialog(this, R.style.TransparentDialog);
                privateAccessDialog.setContentView(dialogBinding.getRoot());
                privateAccessDialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                WindowUtils.setWindowBackground(privateAccessDialog.getWindow(), 0);
                privateAccessDialog.setCancelable(true);
                privateAccessDialog.setCanceledOnTouchOutside(true);
                String title = getString(R.string.txt_private_files);
                ((TextView) dialogBinding.primaryView).setText(title);
                String message = getString(R.string.txt_private_access);
                ((TextView) dialogBinding.secondaryView).setText(message);
                if (!privateAccessDialog.isShowing()) {
                    privateAccessDialog.show();
                }

                // The confirm button gets OpenImageOptionListener number 4; the dialog itself can
                // be dismissed by back or by an outside touch.
                OpenImageOptionListener optionListener = new OpenImageOptionListener(this, 4);
                dialogBinding.confirmButton.setOnClickListener(optionListener);
            }
        }


        // Repeats the favorite cleanup and the refresh signals of the 1111 success branch. There
        // is no isEmpty guard, but the loop simply does nothing on an empty list. It also shows a
        // toast through the static instance.
        if (i == 5555 && i2 == RESULT_OK) {

            for (int j = 0; j < selectedFiles.size(); j++) {
                if (databaseHelper.doesFavoriteExist(selectedFiles.get(j).getPath())) {
                    databaseHelper.removeFromFavorites(selectedFiles.get(j).getPath());
                }
            }
            selectedFiles.clear();
            Toast.makeText(instance, instance.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();


            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.isCallRefrshSearcItem = true;
            Utils.isCallRefrshfavouriteItem = true;
            RefreshFlags.needsRefresh = true;

            MediaGettingHelper.getAllMediaFolders(OpenImageActivity.this);
            SearchActivity.searchHandler.sendEmptyMessage(1);


            refreshAfterChange();
        }

    }


    /**
     * Logs an event, clears the "onvideofragment" preference, calls
     * Intergoogleads.googleinter_show and resets four static backPressed flags. With the
     * "fromcaller" extra set, it starts MainActivity with Globclass.isfromsplash set and does not
     * finish this activity. Otherwise it raises the "backClick" counter and finishes.
     * super.onBackPressed is not called.
     */
    @Override
    public final void onBackPressed() {
        Bundle bundle = new Bundle();
        MainApp.mFirebaseAnalytics.logEvent("OpenImageAct_onBack", bundle);
        PrefsManager.getInstance().putBoolean2("onvideofragment", false);
        Intergoogleads.googleinter_show(this, "OpenImageAct_onBack");


        boolean isfromcaller = getIntent().getBooleanExtra("fromcaller", false);

        ShowFolderItemActivity.backPressed = false;
        SearchActivity.backPressed = false;
        FavouriteActivity.backPressed = false;
        StatusesActivity.backPressed = false;

        if (isfromcaller) {
            Intent svmi = new Intent(this, MainActivity.class);
            Globclass.isfromsplash = true;
            startActivity(svmi);

        } else {
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(OpenImageActivity.this);
            int sValue = pref.getInt("backClick", 0);
            sValue += 1;

            SharedPreferences.Editor edit = pref.edit();
            edit.putInt("backClick", sValue);
            // commit writes synchronously. For example, a stored 3 becomes 4, which passes the
            // greater-than-3 test and sets Utils.ischeckForRating; from then on the flag is set on
            // every back press.
            edit.commit();
            if (sValue > 3) {
                Utils.ischeckForRating = true;
                finish();
            } else {
                finish();
            }
        }

    }


    /**
     * Sets black system bars, binds the layout by hand and publishes binding and instance. It then
     * fills the permission arrays, registers the result launcher and starts the permission chain
     * that ends in loadImageData.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.themeblackcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.themeblackcolor));

        // Binds the layout by hand; the first view that is missing is named in the exception.
        View rootView = getLayoutInflater().inflate(R.layout.openwithimage, null, false);
        PreviewLayoutBinding viewBinding = null;
        RelativeLayout rootLayout = null;
        int missingId = R.id.buttonRotateLeft;
        ImageView buttonRotateLeft = (ImageView) ViewBindings.findChildViewById(rootView, R.id.buttonRotateLeft);
        if (buttonRotateLeft != null) {
            missingId = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_back);
            if (imgBack != null) {
                missingId = R.id.img_info;
                ImageView imgInfo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.img_info);
                if (imgInfo != null) {
                    missingId = R.id.ll_btm_bar;
                    LinearLayout llBtmBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_btm_bar);
                    if (llBtmBar != null) {
                        missingId = R.id.ll_delete;
                        LinearLayout llDelete = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_delete);
                        if (llDelete != null) {
                            missingId = R.id.ll_edit;
                            LinearLayout llEdit = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_edit);
                            if (llEdit != null) {
                                missingId = R.id.ll_more;
                                LinearLayout llMore = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_more);
                                if (llMore != null) {
                                    missingId = R.id.ll_share;
                                    LinearLayout llShare = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_share);
                                    if (llShare != null) {
                                        missingId = R.id.ll_top_bar;
                                        LinearLayout llTopBar = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_top_bar);
                                        if (llTopBar != null) {
                                            missingId = R.id.photo_view;
                                            PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(rootView, R.id.photo_view);
                                            if (photoView != null) {
                                                missingId = R.id.pull_back_frame;
                                                PullBackFrame pullBackFrame = (PullBackFrame) ViewBindings.findChildViewById(rootView, R.id.pull_back_frame);
                                                if (pullBackFrame != null) {
                                                    // The root view is cast only once the pull-back
                                                    // frame is found; the layout root must be a
                                                    // RelativeLayout, or this cast throws a
                                                    // ClassCastException.
                                                    rootLayout = (RelativeLayout) rootView;
                                                    missingId = R.id.txt_date;
                                                    TextView txtDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_date);
                                                    if (txtDate != null) {
                                                        missingId = R.id.txt_time;
                                                        TextView txtTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.txt_time);
                                                        if (txtTime != null) {
                                                            missingId = R.id.view_navigation;
                                                            View viewNavigation = ViewBindings.findChildViewById(rootView, R.id.view_navigation);
                                                            if (viewNavigation != null) {
                                                                missingId = R.id.view_status;
                                                                View viewStatus = ViewBindings.findChildViewById(rootView, R.id.view_status);
                                                                if (viewStatus != null) {
                                                                    // rootLayout is passed twice, as the binding root
                                                                    // and again as the thirteenth argument.
                                                                    viewBinding = new PreviewLayoutBinding(rootLayout, buttonRotateLeft, imgBack, imgInfo,
                                                                            llBtmBar, llDelete, llEdit, llMore, llShare,
                                                                            llTopBar, photoView, pullBackFrame, rootLayout, txtDate,
                                                                            txtTime, viewNavigation, viewStatus);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (viewBinding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The static binding must be set before the permission chain below, because loadImageData
        // may run synchronously from checkNotificationPermission.
        binding = viewBinding;
        setContentView(rootLayout);

        Intergoogleads.googleinter_show(this, "OpenImageAct_onCreate");
        databaseHelper = new DatabaseHelper(this);

        instance = this;


        // Both arrays must exist before requestStoragePermission runs a few lines below.
        storagePermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        mediaPermissions = new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};

        // Registered during onCreate, since activity result launchers must be registered before
        // the activity reaches the STARTED state.
        activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 15));

        // With storage access already granted, the image loads in this call, possibly after a
        // notification prompt; otherwise loading waits for onRequestPermissionsResult with code 1.
        if (hasStoragePermission()) {
            checkNotificationPermission();
        } else {
            requestStoragePermission();
        }

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OpenImageAct_onCreate");
    }


    @Override
    public final void onPause() {
        super.onPause();


        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OpenImageAct_onPause");
    }

    /**
     * Code 1 follows the storage request and code 101 follows the notification request; both end
     * in loadImageData unless a dialog or a repeat request intervenes.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] ps, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, ps, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0) {
                boolean bool = false;
                // A single denial is enough; for example, grantResults {GRANTED, DENIED} sets bool
                // and leads to one of the two dialogs.
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        bool = true;
                    }
                }

                if (bool) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                        boolean video = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_VIDEO);
                        boolean images = shouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES);

                        // If either permission may still be requested with a rationale, the bottom
                        // permission dialog is shown; otherwise the action dialog is shown.
                        if (video || images) {
                            showPermissionDialog();
                        } else {
                            showActionDialog();
                        }
                    } else {
                        boolean resultOne = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        boolean resultTwo = shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE);

                        if (resultOne || resultTwo) {
                            showPermissionDialog();
                        } else {
                            showActionDialog();
                        }
                    }
                    return;
                }
            }

            // Reached when everything was granted, or when grantResults is empty;
            // permissionRetried allows this step only once.
            if (!permissionRetried) {
                permissionRetried = true;
                checkNotificationPermission();
            }

        }

        if (requestCode == 101) {
            try {
                // A grant loads the image. A denial that still has a rationale asks again on API
                // 33 and above. A denial without a rationale loads anyway. An empty grantResults
                // throws here and is only printed, so nothing loads.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadImageData();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
                    }
                }else {
                    loadImageData();

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Logs only the resume analytics event; nothing is reloaded when the activity comes back to
     * the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();


        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "OpenImageAct_onResume");
    }


}
