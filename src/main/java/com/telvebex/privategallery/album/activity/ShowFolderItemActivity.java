/*
 * Shows the media of one album in a grid and runs the selection, search, sort, view-mode, ad and
 * MediaStore write-consent flows around it. onCreate binds the layout and reads the album id: the
 * private DCIM folder's bucket id when ImageEditorActivity.imageSaved is set, otherwise the "id"
 * extra. It then builds MediaGridAdapter2 over mediaList and applies the stored view mode and sort
 * order. Selection state lives in public fields such as selectionMode, selectedItems, pendingFiles
 * and removedUris, which the listener, loader and task classes built with this activity can reach.
 * Results for request codes 103, 1001, 1111 and 5555 arrive in onActivityResult, which completes
 * or rolls back each operation, and onResume reloads the list only when a Utils refresh flag is
 * raised.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.RecoverableSecurityException;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.SortComparator;
import com.telvebex.privategallery.album.NativeAdListener;
import com.telvebex.privategallery.album.SearchTextWatcher;
import com.telvebex.privategallery.album.PrivateAccessDialogBinding;
import com.telvebex.privategallery.album.SelectorViews;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.IntentSenderHelper;
import com.telvebex.privategallery.album.FolderItemClickListener2;
import com.telvebex.privategallery.album.FolderScrollListener2;
import com.telvebex.privategallery.album.FolderItemLoader;
import com.telvebex.privategallery.album.MoreAppClickListener9;
import com.telvebex.privategallery.album.NativeAdListener2;
import com.telvebex.privategallery.album.MediaGridAdapter2;
import com.telvebex.privategallery.album.FolderItemClickListener;
import com.telvebex.privategallery.album.MoveFilesTask3;
import com.telvebex.privategallery.album.PreviewBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class ShowFolderItemActivity extends BaseActivity {

    /**
     * Static, so one value is shared by every instance and readable from other classes. onCreate,
     * onResume and the 5555 result each recompute it, and it becomes "-1" when imageSaved is set
     * and getPrivateFolderId finds no matching row.
     */
    public static String albumId;
    /**
     * Taken from the "position" extra in onCreate; onResume returns early when it is not below
     * MediaGettingHelper.mAllAlbumList.size().
     */
    public static int position;
    /**
     * Set to true on every onBackPressed call, including calls that only close selection or
     * search; nothing in this class sets it back to false.
     */
    public static boolean backPressed = false;

    public BottomSheetDialog bottomSheetDialog;
    public BottomSheetDialog bottomSheetMore;
    /**
     * Media of the current album. Reloads replace the whole list with
     * MediaGettingHelper.getMediaFromAlbum and then hand it to the adapter through refreshMedia.
     */
    public ArrayList<MediaModel> mediaList = new ArrayList<>();
    /**
     * Items the user has ticked. resetSelection and the cancel branches of onActivityResult clear
     * it, and its size is the progress maximum when a move resumes after request 103.
     */
    public ArrayList<MediaModel> selectedItems = new ArrayList<>();
    public boolean selectionMode = false;
    public PreviewBinding binding;
    public GridLayoutManager layoutManager;
    public MediaGridAdapter2 adapter;
    public Dialog moreAppDialog;

    /**
     * Stored preferences read in onCreate. viewMode picks the grid span in applyViewMode, sortBy
     * picks the comparator mode in sortMedia, and sortAscending is negated before being passed to
     * SortComparator.
     */
    public int viewMode;
    public int sortBy;
    /**
     * Unboxed inside sortMedia when sortBy is 0, 1 or 2, so a null value there throws
     * NullPointerException.
     */
    public Boolean sortAscending;
    /**
     * The R.id.frame container looked up in onCreate. showMoreAppBanner replaces its children and
     * loadNativeAd receives it, so both rely on onCreate having assigned it first.
     */
    public FrameLayout adContainer;
    /**
     * Holds only the dialog from the latest showProgressDialog call, and dismissProgressDialog
     * closes only that one.
     */
    public Dialog progressDialog;

    public DatabaseHelper databaseHelper;

    public ShowFolderItemActivity() {
        super(0);
    }

    /**
     * Decodes a local image file into a down-sampled Bitmap no larger than needed for the requested size.
     */
    public static Bitmap decodeSampledBitmap(ShowFolderItemActivity context, String path, int reqWidth, int reqHeight) {
        Bitmap result = null;
        try {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions into options and allocates no pixel memory.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int height = options.outHeight;
            int width = options.outWidth;
            int sampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Doubles while both halved sides still exceed the request, which keeps both
                // decoded sides above the requested size. For example, 4000x3000 at 500x500 gives
                // halves of 2000x1500: the sample size goes 1 to 2 to 4, then stops because 2000/4
                // = 500 is not above 500, so the image decodes at 1000x750.
                while ((halfHeight / sampleSize) > reqHeight && (halfWidth / sampleSize) > reqWidth) {
                    sampleSize *= 2;
                }
            }
            options.inSampleSize = sampleSize;
            options.inJustDecodeBounds = false;
            // The second pass decodes pixels at the chosen scale. For a missing or undecodable
            // file decodeFile returns null, which is also the value the catch leaves in result.
            result = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            // result stays null
        }
        return result;
    }

    /**
     * Cleared at every outcome of requests 103 and 5555 and when request 1111 is cancelled.
     */
    public final ArrayList<File> pendingFiles = new ArrayList<>();
    public String title;
    /**
     * Target folder for copyFileToAlbum, passed straight to new File there; it must be set before
     * that call, because a null value makes new File throw NullPointerException.
     */
    public String destinationPath;
    /**
     * Set to true in onPause; onResume does not reset it.
     */
    public boolean isPaused = false;
    public int rcode = 0;
    public File currentFile;
    /**
     * MediaStore row whose delete was refused with RecoverableSecurityException. Only one is kept,
     * so a second refusal before the first answer replaces it, and onActivityResult deletes it
     * again when request 1001 returns RESULT_OK.
     */
    public Uri pendingUri;
    public final ArrayList<Uri> removedUris = new ArrayList<>();
    /**
     * Counts cancelled 5555 requests; onActivityResult shows the explanation dialog only while
     * this equals 1.
     */
    public int privacy_fro_count_private = 0;

    public PopupWindow popupWindow;

    /**
     * On Android 11 (R) and later, asks the user in one system dialog for write access to every
     * given MediaStore URI. The answer reaches onActivityResult as request 103, where RESULT_OK
     * starts MoveFilesTask3 and RESULT_CANCELED clears the pending move state.
     */
    public static void requestMediaWriteAccess(ShowFolderItemActivity context, ArrayList<Uri> pendingUri) {
        IntentSender intentSender = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Objects.toString(pendingUri);
            intentSender = MediaStore.createWriteRequest(context.getContentResolver(), pendingUri).getIntentSender();
        }
        try {
            // Launch the permission dialog to get the user's consent.
            context.startIntentSenderForResult(intentSender, 103,
                    null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the MediaStore URI of a file by matching its absolute path against the DATA column, in
     * the video or image collection chosen by extension. The extension test is case-sensitive and
     * covers .MOV, .mov, .mp4, .mkv, .avi and .wmv, so "clip.MP4" is looked up among images.
     */
    public static Uri getMediaUri(File imageFile, Activity context) {

        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = null;

        if (imageFile.getName().endsWith(".MOV") || imageFile.getName().endsWith(".mp4") || imageFile.getName().endsWith(".mkv") || imageFile.getName().endsWith(".mov") || imageFile.getName().endsWith(".avi") || imageFile.getName().endsWith(".wmv")) {

            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        } else {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        }


        // When a row matches, its _ID is turned into a content URI by CommonHelper.appendIdToUri
        // for the same collection that was queried.
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            if (imageFile.getName().endsWith(".MOV") || imageFile.getName().endsWith(".mp4") || imageFile.getName().endsWith(".mkv") || imageFile.getName().endsWith(".mov") || imageFile.getName().endsWith(".avi") || imageFile.getName().endsWith(".wmv")) {
                return CommonHelper.appendIdToUri("", id, MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
            } else {
                return CommonHelper.appendIdToUri("", id, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            }

        } else if (imageFile.exists()) {
            ContentValues values = new ContentValues();
            if (imageFile.getName().endsWith(".MOV") || imageFile.getName().endsWith(".mp4") || imageFile.getName().endsWith(".mkv") || imageFile.getName().endsWith(".mov") || imageFile.getName().endsWith(".avi") || imageFile.getName().endsWith(".wmv")) {
                values.put(MediaStore.Video.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                values.put(MediaStore.Images.Media.DATA, filePath);
                return context.getContentResolver().insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }

        } else {
            return null;
        }
    }

    /**
     * This appends "(n)" before the last dot, always counting from the original name: "a.jpg"
     * becomes "a(1).jpg", then "a(2).jpg", never "a(1)(2).jpg". A name without a dot gets the counter
     * at its end.
     */
    public static File uniqueFile(File directory, String fileName) {
        File file = new File(directory, fileName);
        int count = 1;
        // For ".hidden" the dot index is 0, giving "(1).hidden". For "a.tar.gz" the counter goes
        // before the last dot, giving "a.tar(1).gz".
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = fileName.length();
        }

        // Each pass tries the next counter, so with "a.jpg" and "a(1).jpg" both present the result
        // is "a(2).jpg". The loop only checks existence and creates no file.
        while (file.exists()) {
            String newName = fileName.substring(0, dotIndex) + "(" + count + ")"
                    + fileName.substring(dotIndex);
            file = new File(directory, newName);
            count++;
        }

        return file;
    }

    /**
     * Same lookup as getMediaUri but with no insert. It returns the numeric _ID as a string, or
     * the absolute path itself when no row matches, so callers must tell "1234" apart from
     * "/storage/emulated/0/DCIM/a.jpg".
     */
    public static String getMediaIdOrPath(File imageFile, Activity context) {
        String filePath = imageFile.getAbsolutePath();

        Cursor cursor = null;
        if (imageFile.getName().endsWith(".MOV") || imageFile.getName().endsWith(".mp4") || imageFile.getName().endsWith(".mkv") || imageFile.getName().endsWith(".mov") || imageFile.getName().endsWith(".avi") || imageFile.getName().endsWith(".wmv")) {

            cursor = context.getContentResolver().query(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        } else {
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        }


        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return String.valueOf(id);
        } else {
            return filePath;
        }

    }

    public static Uri buildMediaUri(File file, String Id) {
        Uri uri;

        // matches has to cover the whole path, so the extension must sit at the very end. The same
        // six case-sensitive extensions as getMediaUri select the video collection.
        if (file.getPath().matches(".*\\.(MOV|mp4|mkv|mov|avi|wmv)$")) {
            // Id is appended as one path segment, so "42" yields the collection URI ending in /42.
            // The method does not check that the row exists.
            uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, Id);
        } else {
            uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Id);
        }
        return uri;

    }

    // Helper method to check if the file is a video
    public static boolean isVideoFile(String path) {
        // A case-sensitive suffix test on the given string, wider than the six-extension list
        // above. It also accepts .flv, .webm, .3gp, .ogv, .qt, .ts, .vob and .mpeg, plus a string
        // ending in "video/mp4", but ".MOV" fails here while getMediaUri treats it as video.
        return path.endsWith(".mp4") || path.endsWith("video/mp4") || path.endsWith(".avi") ||
                path.endsWith(".mkv") || path.endsWith(".mov") || path.endsWith(".wmv") ||
                path.endsWith(".flv") || path.endsWith(".webm") ||
                path.endsWith(".3gp") || path.endsWith(".ogv") ||
                path.endsWith(".qt") || path.endsWith(".ts") ||
                path.endsWith(".vob") || path.endsWith(".mpeg");
    }

    /**
     * Keeps work off the main thread. Called on the main thread, it starts a new Thread and
     * returns at once; called from any other thread, it runs the task synchronously on that
     * thread.
     */
    public static void runOnWorkerThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            new Thread(runnable).start();
        } else {
            runnable.run();
        }
    }

    /**
     * Builds an AdMob native ad request for the given unit. NativeAdListener2 gets the loaded ad
     * together with the container, and NativeAdListener gets load events with the same unit id.
     * The content-rating ceiling from Globclass travels in the AdMob adapter's network extras, and
     * loading is asynchronous, so this returns before any ad arrives.
     */
    public final void loadNativeAd(FrameLayout addContainer, String admobNative) {
        AdLoader.Builder builder = new AdLoader.Builder(this, admobNative)
                .forNativeAd(new NativeAdListener2(this, addContainer))
                .withAdListener(new NativeAdListener(this, admobNative, 3));
        AdLoader adLoader = builder.build();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adLoader.loadAd(request);
    }

    /**
     * Requires a non-empty Firebase_remote_confing_class.moreapp_list, which onCreate checks
     * before calling.
     */
    public final void showMoreAppBanner() {
        View nativeView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);
        ImageView imgAppIcon = nativeView.findViewById(R.id.app_icon);
        TextView tvTitle = nativeView.findViewById(R.id.app_title);
        TextView tvDescription = nativeView.findViewById(R.id.app_des);
        Button btnCTA = nativeView.findViewById(R.id.button_action);
        adContainer.removeAllViews();
        adContainer.addView(nativeView);

        // The counter is advanced before use and wraps to 0 when it reaches the list size. With 3
        // entries and the counter at 2, it becomes 3, is reset, and entry 0 is shown; from a
        // counter of 0 the first banner is entry 1.
        Globclass.ad_counter++;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        int a = Globclass.ad_counter;
        // Glide is not handed a destroyed or finishing activity, but the texts and click listeners
        // below are still set in that case.
        if (!ShowFolderItemActivity.this.isDestroyed() && !ShowFolderItemActivity.this.isFinishing()) {
            Glide.with(ShowFolderItemActivity.this).load(Firebase_remote_confing_class.moreapp_list.get(a).getAppIcon()).into(imgAppIcon);
        }
        tvTitle.setText(Firebase_remote_confing_class.moreapp_list.get(a).getAppName());
        tvDescription.setText(Firebase_remote_confing_class.moreapp_list.get(a).getAppDescription());
        btnCTA.setText("Install");
        nativeView.setOnClickListener(new MoreAppClickListener9(this, a, 0));
        btnCTA.setOnClickListener(new MoreAppClickListener9(this, a, 1));
    }

    /**
     * Leaves selection mode. It hides llShare, adTxtLayout and llMore, shows llSlideBar again and
     * redraws every item so no selection marks remain, which is the opposite visibility change to
     * updateSelectionCounts.
     */
    public final void resetSelection() {
        this.selectionMode = false;
        this.selectedItems.clear();

        this.binding.llShare.setVisibility(View.GONE);
        this.binding.adTxtLayout.setVisibility(View.GONE);
        this.binding.llMore.setVisibility(View.GONE);

        this.binding.llSlideBar.setVisibility(View.VISIBLE);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Tries a plain ACTION_VIEW first. If no activity handles it, it retries through a chooser
     * wrapping the same intent.
     */
    public final void openUrl(Context context, String str) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str)), null));
        }
    }

    public final void copyFileToAlbum(Context context, Uri sourceUri, String fileName) {
        // Pick a file name that does not exist yet in the destination folder
        File destinationFile = uniqueFile(new File(destinationPath), fileName);

        // sourceUri.getPath() is opened as a filesystem path, so the URI must carry a real file
        // path, such as a file: URI. try-with-resources closes both streams even when the copy
        // throws.
        try (InputStream in = new FileInputStream(new File(sourceUri.getPath()));
             OutputStream out = new FileOutputStream(destinationFile)) {
            // Copies in 1 KB chunks until read signals end of stream with -1.
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            // Scan the copied file to make it visible in the gallery
            MediaScannerConnection.scanFile(context, new String[]{destinationFile.getAbsolutePath()}, null, null);

            // Sizes of the source and destination files are compared, the result is not used
            if (destinationFile.exists() && new File(sourceUri.getPath()).length() == destinationFile.length()) {
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes one file through MediaStore. It looks up the row by its DATA path in the video or
     * image collection chosen by isVideoFile, then deletes that content URI, and a path with no
     * matching row is left untouched.
     */
    public final void deleteMediaFile(String filePath) {
        Uri uri = null;
        String[] projection = {MediaStore.MediaColumns._ID};
        String selection = MediaStore.MediaColumns.DATA + "=?";
        String[] selectionArgs = {filePath};

        Uri contentUri = isVideoFile(filePath) ?
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI :
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        try (Cursor cursor = getContentResolver().query(contentUri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                uri = ContentUris.withAppendedId(contentUri, id);
            }
        } catch (Exception e) {
            // ignore
        }

        if (uri != null) {
            try {
                // On Android 10 and later, deleting media the app does not own throws
                // RecoverableSecurityException. The URI is kept in pendingUri, and the user's
                // consent dialog reports back as request 1001, where onActivityResult retries the
                // delete.
                getContentResolver().delete(uri, null, null);
            } catch (RecoverableSecurityException securityException) {
                // Store the uri for later use
                pendingUri = uri;
                IntentSender intentSender = IntentSenderHelper.getUserAction(securityException).getActionIntent().getIntentSender();
                try {
                    // Launch the permission dialog to get the user's consent.
                    startIntentSenderForResult(intentSender, 1001, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives the bucket id of the app's DCIM subfolder, named by R.string.app_name1. It takes
     * BUCKET_ID from the first row of the Files collection whose DATA contains that path, and
     * returns -1 when no row matches or the column is absent.
     */
    public final int getPrivateFolderId() {
        String privateFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + "/" +
                this.getResources().getString(R.string.app_name1);

        String[] projection = {MediaStore.Files.FileColumns.BUCKET_ID, MediaStore.Files.FileColumns.DATA};
        String selection = MediaStore.Files.FileColumns.DATA + " LIKE ?";
        // The % wildcards on both sides also match files in deeper subfolders, so the first row
        // may come from one of those.
        String[] selectionArgs = {CommonHelper.concatThreeStrings("%", privateFolderPath, "%")};

        Uri queryUri = MediaStore.Files.getContentUri("external");
        Cursor cursor = getContentResolver().query(queryUri, projection, selection, selectionArgs, null);

        int privateFolderId = -1;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int bucketIdIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_ID);
                    if (bucketIdIndex != -1) {
                        privateFolderId = cursor.getInt(bucketIdIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return privateFolderId;
    }

    public final void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Does nothing unless the input method reports that it is accepting text.
        if (imm.isAcceptingText()) {
            //Find the currently focused view, so we can grab the correct window token from it.
            View view = activity.getCurrentFocus();
            //If no view currently has focus, create a new one, just so we can grab a window token from it
            if (view == null) {
                view = new View(activity);
            }
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public final void showProgressDialog() {
        // Each call builds a fresh dialog and overwrites the field. Cancel and outside touches are
        // disabled, so it stays up until dismissProgressDialog runs.
        progressDialog = new Dialog(this);
        progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setWindowBackground(progressDialog.getWindow(), 0);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public final void applyViewMode(int viewMode, GridLayoutManager layoutManager) {
        if (layoutManager != null) {
            int spanCount;
            // Maps the mode to a column count: 0 gives 3, 1 gives 2, 2 gives 4, and any other
            // value gives 1, so a mode of 5 shows a single column.
            switch (viewMode) {
                case 0:
                    spanCount = 3;
                    break;
                case 1:
                    spanCount = 2;
                    break;
                case 2:
                    spanCount = 4;
                    break;
                default:
                    spanCount = 1;
                    break;
            }
            layoutManager.setSpanCount(spanCount);
        }

        // Only a changed mode is stored under prefViewAsFolderItem and triggers a full redraw;
        // passing the current mode just resets the span count. A null layout manager skips only
        // the span step.
        if (adapter != null && adapter.viewType != viewMode) {
            adapter.viewType = viewMode;
            Utils.getInstance().setInt(adapter.activity, "prefViewAsFolderItem", viewMode);
            adapter.activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Switches to the selection-bar state. txtDate gets the count from
     * adapter.activity.selectedItems with the " /" separator and txtTime the count of mediaList
     * with " ", then llShare and adTxtLayout are shown and llMore and llSlideBar hidden.
     */
    public final void updateSelectionCounts() {
        // Update bottom bar visibility and selected items text
        TextView tvTotal = binding.txtDate;
        StringBuilder stringBuilder = new StringBuilder();

        CommonHelper.setCountTextList(adapter.activity.selectedItems, stringBuilder, " /", tvTotal);
        tvTotal = binding.txtTime;
        stringBuilder = new StringBuilder();
        CommonHelper.setCountTextList(mediaList, stringBuilder, " ", tvTotal);

        binding.llShare.setVisibility(View.VISIBLE);
        binding.adTxtLayout.setVisibility(View.VISIBLE);
        binding.llMore.setVisibility(View.GONE);
        binding.llSlideBar.setVisibility(View.GONE);
    }

    /**
     * Sorts the adapter's own list in place and redraws. sortBy 0, 1 and 2 each pick a
     * SortComparator mode with the negated isAscending, and any other sortBy keeps the order but
     * still redraws. Nothing happens while the adapter is null.
     */
    public final void sortMedia(int sortBy, Boolean isAscending) {
        if (adapter != null) {
            List<MediaModel> source = this.adapter.mediaList;
            if (sortBy == 0) {
                Boolean pathAscending = !isAscending;
                Collections.sort(source, new SortComparator(pathAscending, 9));
            } else if (sortBy == 1) {
                Boolean pathAscending2 = !isAscending;
                Collections.sort(source, new SortComparator(pathAscending2, 10));
            } else if (sortBy == 2) {
                Boolean orderAscending = !isAscending;
                Collections.sort(source, new SortComparator(orderAscending, 11));
            }
            this.adapter.activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets all three sort radio icons to the unselected drawable resolved from
     * R.attr.unselectRadioSrcIV, so the icon follows the current theme.
     */
    public final void resetRadioIcons(SelectorViews btns) {
        int unselectedResId = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this);
        btns.dateRadio.setImageResource(unselectedResId);
        btns.nameRadio.setImageResource(unselectedResId);
        btns.sizeRadio.setImageResource(unselectedResId);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 answers deleteMediaFile's consent dialog. RESULT_OK deletes pendingUri
        // again, while a cancel leaves the file and pendingUri as they are.
        if (requestCode == 1001) {
            if (resultCode == RESULT_OK) {
                // Permission granted, try deleting the file again
                if (pendingUri != null) {
                    try {
                        getContentResolver().delete(pendingUri, null, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Request 103 answers requestMediaWriteAccess. A cancel drops all pending move state,
        // resets the selection UI and closes the progress dialog.
        if (requestCode == 103) {
            if (resultCode == RESULT_CANCELED) {
                pendingFiles.clear();
                selectedItems.clear();
                removedUris.clear();
                this.adapter.updateSelectionTexts();
                resetSelection();
                dismissProgressDialog();
            }
        }
        // On approval the earlier dialog is closed and a horizontal ProgressDialog sized to
        // selectedItems is shown, so selectedItems must still hold the chosen items here.
        // MoveFilesTask3 then runs on its own thread with that dialog.
        if (resultCode == RESULT_OK && requestCode == 103) {
            // Write access granted, resume the move operation
            pendingFiles.clear();
            dismissProgressDialog();
            // Create a ProgressDialog
            final ProgressDialog progressDialog = new ProgressDialog(ShowFolderItemActivity.this);
            progressDialog.setMax(selectedItems.size());
            progressDialog.setMessage(getString(R.string.moving_files));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL); // For showing progress as a bar
            progressDialog.show();
            // Move the files on a background thread
            new Thread(new MoveFilesTask3(ShowFolderItemActivity.this, progressDialog, 0)).start();
        }

        // Request 1111 cancelled: the same state reset as a cancelled 103, but the progress dialog
        // is left alone.
        if (requestCode == 1111) {
            if (resultCode == RESULT_CANCELED) {
                pendingFiles.clear();
                selectedItems.clear();
                removedUris.clear();
                this.adapter.updateSelectionTexts();
                resetSelection();
            }
        }
        // Request 1111 approved: the search text is cleared, each selected item is dropped from
        // favorites, and FolderItemLoader reloads after 500 ms. selectedItems is not cleared in
        // this branch.
        if (requestCode == 1111) {
            if (resultCode == RESULT_OK) {
                try {
                    ((EditText) binding.viewStatus).setText("");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (MediaModel mediaModel : selectedItems) {
                    if (databaseHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        databaseHelper.removeFromFavorites(mediaModel.getFilePath());
                    }

                }
                new Handler().postDelayed(new FolderItemLoader(this, 3), 500);
            }
        }
        // Request 5555 cancelled: the counter goes up on every cancel, but the dialog is built
        // only when it equals 1. Later cancels on the same instance therefore show nothing unless
        // the field is reset elsewhere.
        if (requestCode == 5555) {
            if (resultCode == RESULT_CANCELED) {
                privacy_fro_count_private++;
                if (privacy_fro_count_private == 1) {
                    PrivateAccessDialogBinding binding = PrivateAccessDialogBinding.inflate(getLayoutInflater());
                    moreAppDialog = new Dialog(ShowFolderItemActivity.this, R.style.TransparentDialog);
                    moreAppDialog.setContentView(binding.root);
                    moreAppDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    WindowUtils.setWindowBackground(moreAppDialog.getWindow(), 0);
                    moreAppDialog.setCancelable(true);
                    moreAppDialog.setCanceledOnTouchOutside(true);
                    String content = getString(R.string.txt_private_files);
                    ((TextView) binding.primaryView).setText(content);
                    String content2 = getString(R.string.txt_private_access);
                    ((TextView) binding.secondaryView).setText(content2);
                    moreAppDialog.show();
                    binding.confirmButton.setOnClickListener(new FolderItemClickListener(this, 17));
                }
            }
        }

        // Request 5555 approved: favorites are removed while selectedItems still holds the items,
        // and only afterwards is all selection state cleared. In the reverse order the loop would
        // remove nothing.
        if (requestCode == 5555) {
            // Write access granted
            if (resultCode == RESULT_OK) {
                pendingFiles.clear();
                for (MediaModel mediaModel : selectedItems) {
                    if (databaseHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        databaseHelper.removeFromFavorites(mediaModel.getFilePath());
                    }
                }
                pendingFiles.clear();
                selectedItems.clear();
                removedUris.clear();
                this.adapter.updateSelectionTexts();
                resetSelection();
                dismissProgressDialog();
                Toast.makeText(getApplicationContext(), getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();
                // The album id is re-read with the same rule as onCreate and the global folder
                // list is refreshed. A non-empty list goes to the adapter, while an empty one
                // closes the screen through onBackPressed, which finds llShare hidden because
                // resetSelection ran first.
                if (ImageEditorActivity.imageSaved) {
                    albumId = String.valueOf(getPrivateFolderId());
                } else {
                    albumId = getIntent().getStringExtra("id");
                }
                this.mediaList = MediaGettingHelper.getMediaFromAlbum(this, albumId);
                MediaGettingHelper.getAllMediaFolders(this);

                if (mediaList == null || mediaList.size() != 0) {
                    this.adapter.refreshMedia(this.mediaList);
                } else {
                    onBackPressed();
                }
            }
        }
    }

    /**
     * Every back press resets imageSaved, logs analytics and asks for an interstitial, even when
     * it only closes selection or search. The "fromcaller" launch of MainActivity happens only
     * when the activity itself is closed.
     */
    @Override
    public final void onBackPressed() {
        ImageEditorActivity.imageSaved = false;
        MainApp.mFirebaseAnalytics.logEvent("ShowFolderItemAct_onBack", new Bundle());
        Intergoogleads.googleinter_show(ShowFolderItemActivity.this, "ShowFolderItemAct_onBack");
        backPressed = true;
        // A visible llShare means selection mode, so only the selection is cleared and the
        // activity stays open.
        if (this.binding.llShare.getVisibility() == View.VISIBLE) {
            this.adapter.updateSelectionTexts();
            resetSelection();
        } else if (binding.llMore.getVisibility() == View.VISIBLE) {
            binding.llSlideBar.setVisibility(View.VISIBLE);
            binding.llMore.setVisibility(View.GONE);
            ((EditText) binding.viewStatus).setText("");
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(((EditText) binding.viewStatus).getWindowToken(), 0);
        } else {
            // When launched with "fromcaller", MainActivity is started with the "onpermission"
            // extra and Globclass.isfromsplash set before this activity finishes.
            if (getIntent().getBooleanExtra("fromcaller", false)) {
                Intent intent = new Intent(ShowFolderItemActivity.this, MainActivity.class);
                intent.putExtra("onpermission", true);
                Globclass.isfromsplash = true;
                startActivity(intent);
            }
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        View rootView = getLayoutInflater().inflate(R.layout.activity_show_folder_item, null, false);
        // Bind the layout's views; the first missing required view is reported by its id
        PreviewBinding viewBinding = null;
        int missingId = R.id.add_lay;
        // Each step sets missingId before its lookup, so a break leaves the id of the first absent
        // view; if only R.id.frame is missing, the exception names frame. adview, exit_ad_txt,
        // progresslv, splash_anim, topv, txtProgress and txtTitle are only checked for presence
        // and are not stored.
        bindViews:
        {
            RelativeLayout addLay = ViewBindings.findChildViewById(rootView, R.id.add_lay);
            if (addLay == null) break bindViews;
            missingId = R.id.adview;
            if (ViewBindings.findChildViewById(rootView, R.id.adview) == null) break bindViews;
            missingId = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_layout);
            if (bottomLayout == null) break bindViews;
            missingId = R.id.closeSearchButton;
            ImageView closeSearchButton = ViewBindings.findChildViewById(rootView, R.id.closeSearchButton);
            if (closeSearchButton == null) break bindViews;
            missingId = R.id.exit_ad_txt;
            if (ViewBindings.findChildViewById(rootView, R.id.exit_ad_txt) == null) break bindViews;
            missingId = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, R.id.frame);
            if (frame == null) break bindViews;
            missingId = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, R.id.img_back);
            if (imgBack == null) break bindViews;
            missingId = R.id.img_more;
            ImageView imgMore = ViewBindings.findChildViewById(rootView, R.id.img_more);
            if (imgMore == null) break bindViews;
            missingId = R.id.img_search;
            ImageView imgSearch = ViewBindings.findChildViewById(rootView, R.id.img_search);
            if (imgSearch == null) break bindViews;
            missingId = R.id.ivSearch;
            ImageView ivSearch = ViewBindings.findChildViewById(rootView, R.id.ivSearch);
            if (ivSearch == null) break bindViews;
            missingId = R.id.iv_select_all;
            ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, R.id.iv_select_all);
            if (ivSelectAll == null) break bindViews;
            missingId = R.id.ll_delete;
            LinearLayout llDelete = ViewBindings.findChildViewById(rootView, R.id.ll_delete);
            if (llDelete == null) break bindViews;
            missingId = R.id.ll_details;
            LinearLayout llDetails = ViewBindings.findChildViewById(rootView, R.id.ll_details);
            if (llDetails == null) break bindViews;
            missingId = R.id.ll_lock;
            LinearLayout llLock = ViewBindings.findChildViewById(rootView, R.id.ll_lock);
            if (llLock == null) break bindViews;
            missingId = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, R.id.ll_share);
            if (llShare == null) break bindViews;
            missingId = R.id.no_data;
            LinearLayout noData = ViewBindings.findChildViewById(rootView, R.id.no_data);
            if (noData == null) break bindViews;
            missingId = R.id.progresslv;
            if (ViewBindings.findChildViewById(rootView, R.id.progresslv) == null) break bindViews;
            missingId = R.id.rv_item_list;
            CustomeScrollRecyclerView rvItemList = ViewBindings.findChildViewById(rootView, R.id.rv_item_list);
            if (rvItemList == null) break bindViews;
            missingId = R.id.scrollToTopButton;
            ImageView scrollToTopButton = ViewBindings.findChildViewById(rootView, R.id.scrollToTopButton);
            if (scrollToTopButton == null) break bindViews;
            missingId = R.id.searchCard;
            LinearLayout searchCard = ViewBindings.findChildViewById(rootView, R.id.searchCard);
            if (searchCard == null) break bindViews;
            missingId = R.id.searchEditText;
            EditText searchEditText = ViewBindings.findChildViewById(rootView, R.id.searchEditText);
            if (searchEditText == null) break bindViews;
            missingId = R.id.select_back;
            ImageView selectBack = ViewBindings.findChildViewById(rootView, R.id.select_back);
            if (selectBack == null) break bindViews;
            missingId = R.id.selectCard;
            LinearLayout selectCard = ViewBindings.findChildViewById(rootView, R.id.selectCard);
            if (selectCard == null) break bindViews;
            missingId = R.id.splash_anim;
            if (ViewBindings.findChildViewById(rootView, R.id.splash_anim) == null) break bindViews;
            missingId = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title);
            if (titleText == null) break bindViews;
            missingId = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) break bindViews;
            missingId = R.id.topv;
            if (ViewBindings.findChildViewById(rootView, R.id.topv) == null) break bindViews;
            missingId = R.id.tv_total;
            TextView tvTotal = ViewBindings.findChildViewById(rootView, R.id.tv_total);
            if (tvTotal == null) break bindViews;
            missingId = R.id.tv_total_1;
            TextView tvTotal1 = ViewBindings.findChildViewById(rootView, R.id.tv_total_1);
            if (tvTotal1 == null) break bindViews;
            missingId = R.id.txtProgress;
            if (ViewBindings.findChildViewById(rootView, R.id.txtProgress) == null) break bindViews;
            missingId = R.id.txtTitle;
            if (ViewBindings.findChildViewById(rootView, R.id.txtTitle) == null) break bindViews;
            viewBinding = new PreviewBinding((RelativeLayout) rootView, addLay, bottomLayout,
                    closeSearchButton, frame, imgBack, imgMore, imgSearch,
                    ivSearch, ivSelectAll, llDelete, llDetails, llLock,
                    llShare, noData, rvItemList, scrollToTopButton, searchCard,
                    searchEditText, selectBack, selectCard, titleText, toolbar,
                    tvTotal, tvTotal1);
        }
        if (viewBinding == null) {
            // getResourceName turns the numeric id into its package:type/name form for the
            // message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        binding = viewBinding;
        setContentView(rootView);
        Intergoogleads.googleinter_show(ShowFolderItemActivity.this, "ShowFolderItemAct_onCreate");
        databaseHelper = new DatabaseHelper(this);
        // The "title" extra is shown as the header unless imageSaved is set, in which case
        // app_name1 is shown; onResume repeats this choice.
        title = getIntent().getStringExtra("title");
        getIntent().getStringExtra("path");
        position = getIntent().getIntExtra("position", 0);
        if (ImageEditorActivity.imageSaved) {
            binding.secondText.setText(this.getResources().getString(R.string.app_name1));
        } else {
            binding.secondText.setText(title);
        }
        // Set the layout manager
        layoutManager = new GridLayoutManager(this, 2);
        ((CustomeScrollRecyclerView) binding.pullBackFrame).setLayoutManager(layoutManager);
        // With ImageEditorActivity.imageSaved set, the private DCIM folder's bucket id is used,
        // which is "-1" when nothing matches; otherwise the "id" extra.
        if (ImageEditorActivity.imageSaved) {
            albumId = String.valueOf(getPrivateFolderId());
        } else {
            albumId = getIntent().getStringExtra("id");
        }

        // Called on the main thread, runOnUiThread runs the loader at once instead of queuing it,
        // so it executes before the adapter below is assigned.
        runOnUiThread(new FolderItemLoader(ShowFolderItemActivity.this, 0));


        // Set the adapter
        adapter = new MediaGridAdapter2(this, this, mediaList);
        ((CustomeScrollRecyclerView) binding.pullBackFrame).setAdapter(adapter);
        // Retrieve preferences and apply view and sort settings
        viewMode = Utils.getInstance().getInt(ShowFolderItemActivity.this, "prefViewAsFolderItem");
        sortBy = Utils.getInstance().getInt(this, "prefSortByFolderItem");
        sortAscending = Utils.getInstance().GetBoolean(this, "prefSortOrderFolderItem");

        // Apply view and sort settings
        applyViewMode(viewMode, layoutManager);
        // Sorting comes after the adapter is set because sortMedia reorders the adapter's list and
        // returns early while the adapter is null.
        sortMedia(sortBy, sortAscending);

        // Show or hide UI elements based on the media list
        if (mediaList.isEmpty()) {
            // An empty album shows llLock and hides the ad frame; otherwise the frame follows the
            // Is_Show_Native_SHOWFOLDER flag.
            binding.llLock.setVisibility(View.VISIBLE);
            binding.frmLayout.setVisibility(View.GONE);
        } else {
            binding.llLock.setVisibility(View.GONE);
            if (Globclass.Is_Show_Native_SHOWFOLDER.equals("yes")) {
                binding.frmLayout.setVisibility(View.VISIBLE);
            } else {
                binding.frmLayout.setVisibility(View.GONE);
            }
        }

        // Click listeners
        binding.imgBack.setOnClickListener(new FolderItemClickListener(this, 13));
        binding.llTopBar.setOnClickListener(new FolderItemClickListener(this, 18));
        binding.viewPager.setOnClickListener(new FolderItemClickListener(this, 19));
        binding.imgFav.setOnClickListener(new FolderItemClickListener(this, 20));
        binding.buttonRotateLeft.setOnClickListener(new FolderItemClickListener(this, 21));
        binding.imgInfo.setOnClickListener(new FolderItemClickListener(this, 22));

        ((EditText) binding.viewStatus).addTextChangedListener(new SearchTextWatcher(this, 2));
        binding.imgClose.setOnClickListener(new FolderItemClickListener(this, 0));

        binding.llEdit.setOnClickListener(new FolderItemClickListener(this, 1));
        binding.llDelete.setOnClickListener(new FolderItemClickListener(this, 2));
        binding.llBanner.setOnClickListener(new FolderItemClickListener(this, 3));
        binding.llBtmBar.setOnClickListener(new FolderItemClickListener(this, 4));


        RelativeLayout frame1 = (RelativeLayout) findViewById(R.id.add_lay);
        // adContainer must be assigned before the ad block below, which fills it with either the
        // more-app banner or a native ad.
        adContainer = (FrameLayout) findViewById(R.id.frame);

        // Runs after the empty-list branch and sets frmLayout from the remote flag alone. With
        // only_show_more_app_native_banner set to "yes", the banner is shown only when
        // moreapp_list is non-empty, as showMoreAppBanner requires; otherwise a native ad is
        // requested only while Globclass.isConnected reports a connection.
        if (Globclass.Is_Show_Native_SHOWFOLDER.equals("yes")) {
            binding.frmLayout.setVisibility(View.VISIBLE);
            if (Globclass.only_show_more_app_native_banner.equals("yes")) {
                if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0)
                    showMoreAppBanner();
            } else {
                if (Globclass.isConnected(ShowFolderItemActivity.this)) {
                    loadNativeAd(adContainer, Globclass.SHOWFOLDER_NATIVE_BANNER);
                }
            }
        } else {
            binding.frmLayout.setVisibility(View.GONE);
        }

        // Scroll listener and scroll-to-top button
        ((CustomeScrollRecyclerView) binding.pullBackFrame).addOnScrollListener(new FolderScrollListener2(this));
        (binding.viewNavigation).setOnClickListener(new FolderItemClickListener2(this, 0));

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "ShowFolderItemAct_onCreate");

    }

    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "ShowFolderItemAct_onPause");
        // Marks the screen as paused and turns off the list's fast-scroll thumb.
        isPaused = true;
        ((CustomeScrollRecyclerView) binding.pullBackFrame).setThumbEnabled(false);

    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "ShowFolderItemAct_onResume");

        // An empty global album list hides the grid and calls finish(), which does not stop this
        // method; the guard below is what returns.
        if (MediaGettingHelper.mAllAlbumList.size() == 0) {
            binding.llLock.setVisibility(View.VISIBLE);
            (binding.pullBackFrame).setVisibility(View.GONE);
            finish();
        }
        // Also returns when the stored position is past the album list, for example position 5
        // with 5 albums, so the album id and header are not refreshed.
        if (MediaGettingHelper.mAllAlbumList.isEmpty() || position >= MediaGettingHelper.mAllAlbumList.size()) {
            return;
        }

        // The album id and header are recomputed on every resume, using the same imageSaved rule
        // as onCreate.
        if (ImageEditorActivity.imageSaved) {
            albumId = String.valueOf(getPrivateFolderId());
            binding.secondText.setText(this.getResources().getString(R.string.app_name1));
        } else {
            albumId = getIntent().getStringExtra("id");
            binding.secondText.setText(title);
        }
        // Reloads only when one of the two Utils flags was raised. Both flags are cleared before
        // the reload, so each raise causes exactly one reload, and an empty or null result leaves
        // the screen through onBackPressed.
        if (Utils.isCallRefrshFolderItem || Utils.fromDataRemove) {
            Utils.isCallRefrshFolderItem = false;
            Utils.fromDataRemove = false;

            if (ImageEditorActivity.imageSaved) {
                albumId = String.valueOf(getPrivateFolderId());
            } else {
                albumId = getIntent().getStringExtra("id");
            }
            mediaList = MediaGettingHelper.getMediaFromAlbum(this, albumId);
            if (mediaList == null || mediaList.isEmpty()) {
                onBackPressed();
            } else {
                adapter.refreshMedia(mediaList);
            }
        }
    }

}
