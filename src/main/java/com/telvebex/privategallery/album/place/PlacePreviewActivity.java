/*
 * Full-screen pager that shows a list of media items one at a time, with controls for favourites,
 * deletion, moving items out to private storage, a timed slideshow and copying files. onCreate
 * reads the list as Gson JSON from the "WADB" shared preferences under "MyData", takes the start
 * index from the "pos" extra, and hands each bar control a listener object built with this
 * activity and an integer selector. On Android 11 and later, deletions and writes go through
 * MediaStore consent requests started with request codes 1111 and 1010. onActivityResult completes
 * them by updating the list, the favourites database and the static refresh flags. Static fields
 * such as instance, previewBinding, selectedFiles and privateFile are shared with those listeners
 * and with the static helpers, so onCreate has to run before any helper that reads them.
 */
package com.telvebex.privategallery.album.place;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Point;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.GalleryHelperMethod;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.FileHider;
import com.telvebex.privategallery.album.PrivateAccessDialogBinding;
import com.telvebex.privategallery.album.RefreshFlags;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.MoveDialogBinding;
import com.telvebex.privategallery.album.RefreshScanListener;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.DeleteRequestHelper;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.PlaceMoveScanListener;
import com.telvebex.privategallery.album.PlaceRenameScanListener;
import com.telvebex.privategallery.album.PreviewActionListener;
import com.telvebex.privategallery.album.PullBackCloseCallback;
import com.telvebex.privategallery.album.PlacePreviewPageListener;
import com.telvebex.privategallery.album.DelayedPlaceRefresh;
import com.telvebex.privategallery.album.TimeSettingClickListener;
import com.telvebex.privategallery.album.PreviewPagerAdapter;
import com.telvebex.privategallery.album.PreviewClickListener2;
import com.telvebex.privategallery.album.PreviewBinding;
import com.telvebex.privategallery.album.UiActionRunnable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.google.gson.Gson;

public class PlacePreviewActivity extends PreviewBaseActivity {
    /**
     * Static, so every instance shares it. onBackPressed, onPause and onDestroy consult it, and
     * cancelSlideshow resets it to false.
     */
    public static boolean isSlideshowRunning = false;
    /**
     * Raw list whose entries are cast to File when read. A successful 1111 or 5555 result removes
     * each entry from favourites and then empties the list, and a cancelled 1111 result empties it
     * as well.
     */
    public static ArrayList selectedFiles = new ArrayList();
    /**
     * Set in onCreate. requestMediaWrite, loadAllMediaFolders and cancelSlideshow use it as their
     * context, so they need onCreate to have run first.
     */
    public static PlacePreviewActivity instance;
    /**
     * Static view binding inflated in onCreate. The static startSlideshow reaches the slide bar
     * through it, so it must be set before a slideshow starts.
     */
    public static PreviewBinding previewBinding;
    /**
     * copyFilesToFolder overwrites it for every copy whose source still exists, so it holds the
     * last such copy. The 1010 and 5555 results read it and need it to be non-null.
     */
    public static File privateFile;
    /**
     * Read once at construction from the "clickonslide" preference (default 0), so later changes
     * to the preference do not reach an open activity.
     */
    public int clickOnSlideAction;
    public File currentFile;
    public BottomSheetDialog bottomSheetDialog;
    public Handler slideshowHandler;
    /**
     * startSlideshow posts it on slideshowHandler. cancelSlideshow removes it and nulls both
     * fields, so the next start has to create them again.
     */
    public DelayedPlaceRefresh slideshowRunnable;
    /**
     * Slideshow delay in seconds from the "settime" preference, default 2. startSlideshow only
     * honours values from 1 to 10.
     */
    public int slideshowInterval;
    public int slideshowFlag = 0;
    public Dialog slideshowDialog;
    public int pendingAction = 0;
    public boolean isDeleting = false;
    public Dialog privateDialog;
    /**
     * Raw list of MediaModel, indexed by currentPosition. It is rebuilt from JSON in onCreate and
     * onResume and shrinks as items are deleted or made private.
     */
    public ArrayList mediaList = new ArrayList();
    public PopupWindow popupWindow;
    /**
     * Counts cancelled 5555 results. Only the first cancel shows the private-access dialog.
     */
    public int privateAttempts = 0;
    public BottomSheetDialog moreOptionsDialog;
    public boolean showControls = true;
    public Dialog cancelDialog;
    public boolean controlsVisible = true;
    public Bundle savedState = null;
    public boolean fromWhatsapp;
    public PreviewPagerAdapter pagerAdapter;
    public DatabaseHelper databaseHelper;
    public FileHider fileHelper;
    /**
     * Index into mediaList. onCreate clamps it to 0 when it is out of range, and the deletion
     * paths pull it back to the new last index.
     */
    public int currentPosition = 0;
    public String fromSource;
    public File sourceFile;
    /**
     * sourceFile and targetFile must both be set before a 1003 result arrives, and
     * pendingMediaFile before a 1010 result, because those branches dereference them without
     * checks.
     */
    public File targetFile;
    public File pendingMediaFile;
    public Uri sdCardUri;
    public int selectedOption;
    public boolean isProcessing = false;
    public int actionCount = 0;

    /**
     * The preference is read at construction time, so the value is fixed for the life of the
     * activity.
     */
    public PlacePreviewActivity() {
        this.clickOnSlideAction = PrefsManager.getInstance().getInt2("clickonslide", 0);
    }

    /**
     * Matches by suffix only and is case-sensitive, so "clip.MP4" is not treated as a video here.
     * The "video/mp4" entry also lets a MIME string match. Callers pass file names to decide
     * whether the edit button is shown.
     */
    public static boolean isVideoPath(String filePath) {
        return filePath.endsWith(".mp4") || filePath.endsWith("video/mp4") || filePath.endsWith(".avi") || filePath.endsWith(".mkv") || filePath.endsWith(".mov") || filePath.endsWith(".wmv") || filePath.endsWith(".flv") || filePath.endsWith(".webm") || filePath.endsWith(".3gp") || filePath.endsWith(".ogv") || filePath.endsWith(".qt") || filePath.endsWith(".ts") || filePath.endsWith(".vob") || filePath.endsWith(".mpeg");
    }

    /**
     * Returns baseName unchanged if no file of that name exists. Otherwise it inserts "(n)" before
     * the last dot and counts up from 1 until a name is free. For example, with photo.jpg and
     * photo(1).jpg present, it returns photo(2).jpg.
     */
    public static File generateUniqueFile(File folder, String baseName) {
        int counter = 1;
        var uniqueFile = new File(folder, baseName);
        // A baseName without a dot gets the counter at its end.
        int dotIndex = baseName.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = baseName.length();
        }
        // Each round rebuilds the name from the original baseName, so suffixes do not pile up as
        // in photo(1)(2).jpg.
        while (uniqueFile.exists()) {
            String newName = baseName.substring(0, dotIndex) + "(" + counter + ")" + baseName.substring(dotIndex);
            uniqueFile = new File(folder, newName);
            ++counter;
        }
        return uniqueFile;
    }

    /**
     * Copies each file into the destination folder under a name that does not clash and queues
     * each copy for a media scan. Then, for each source that still exists, it either starts a
     * one-URI MediaStore write request (code 1010) or deletes the row that getMediaUri returns. It
     * returns false if the folder is missing or if any source was absent or failed to copy, and
     * the loop carries on past such failures.
     */
    public static boolean copyFilesToFolder(final Activity activity, final ArrayList<File> sourceFiles, String destinationFolderPath) {
        final var destinationFolder = new File(destinationFolderPath);

        if (!destinationFolder.exists() || !destinationFolder.isDirectory()) {
            Toast.makeText(activity, activity.getString(R.string.txt_destination_file), Toast.LENGTH_SHORT).show();
            return false;
        }

        boolean allSuccess = true;
        final int batchSize = 50;
        int totalFiles = sourceFiles.size();
        // Rounds up so a partial final batch is still processed. For example, 120 files give 3
        // batches of 50, 50 and 20, and 0 files give 0 batches and a true result.
        int totalBatches = (int) Math.ceil((double) totalFiles / batchSize);

        for (int batchIndex = 0; batchIndex < totalBatches; batchIndex++) {
            int startIndex = batchIndex * batchSize;
            int endIndex = Math.min(startIndex + batchSize, totalFiles);

            // subList is a view backed by sourceFiles, so the caller's list must not be
            // structurally changed while the copy runs.
            List<File> batchFiles = sourceFiles.subList(startIndex, endIndex);
            // A failed batch only clears allSuccess; later batches still run.
            boolean batchSuccess = true;

            for (File sourceFile : batchFiles) {
                if (sourceFile.exists() && sourceFile.isFile()) {
                    File newFile = generateUniqueFile(destinationFolder, sourceFile.getName());

                    // Try-with-resources closes both streams even when the copy throws. The loop
                    // copies in 1 KB chunks until read returns -1.
                    try (InputStream input = new FileInputStream(sourceFile);
                         OutputStream output = new FileOutputStream(newFile)) {

                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = input.read(buffer)) > 0) {
                            output.write(buffer, 0, length);
                        }

                        // Notify media scanner
                        MediaScannerConnection.scanFile(activity, new String[]{newFile.getAbsolutePath()}, null, null);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // After a failed copy the code still goes on to the MediaStore step for
                        // this source below.
                        batchSuccess = false;
                    }

                    // This runs whether or not the copy succeeded, as long as the source file is
                    // still present.
                    if (sourceFile.exists()) {
                        String sourcePath = sourceFile.getAbsolutePath();
                        String newFilePath = newFile.getPath();

                        // Rewritten for each file, so after the loop privateFile names the last
                        // copy made. The 1010 result scans it.
                        privateFile = new File(newFilePath);

                        // Request media write permission for the source file
                        ArrayList<Uri> uriList = new ArrayList<>();
                        String[] projection = {MediaStore.Files.FileColumns._ID};
                        // The row is matched on the absolute path stored in the DATA column, so a
                        // source that MediaStore has not indexed falls to the else branch.
                        String selection = MediaStore.Files.FileColumns.DATA + "= ?";
                        String[] selectionArgs = {sourcePath};

                        Cursor cursor = null;
                        try {
                            cursor = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, selection, selectionArgs, null);
                            if (cursor != null && cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns._ID);
                                String id = String.valueOf(cursor.getInt(columnIndex));
                                // A path is treated as an image unless it ends in one of six video
                                // suffixes. This list is shorter than isVideoPath's, so a .webm
                                // file is looked up under images here.
                                boolean isImage = !sourcePath.endsWith(".MOV") && !sourcePath.endsWith(".mp4") && !sourcePath.endsWith(".mkv") && !sourcePath.endsWith(".mov") && !sourcePath.endsWith(".avi") && !sourcePath.endsWith(".wmv");
                                var baseUri = isImage ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                var uri = Uri.withAppendedPath(baseUri, id);
                                uriList.add(uri);
                                // Each source gets its own consent request. The user's answer
                                // comes back in onActivityResult with request code 1010.
                                requestMediaWrite(uriList, activity);
                            } else {
                                // Fallback to delete from MediaStore
                                Uri uri = getMediaUri(new File(sourcePath), activity);
                                // If the file exists but has no row, getMediaUri inserts one, so
                                // the delete then targets that new row. The id is the row id, or
                                // the path when no row is found.
                                String idFromFile = getMediaId(new File(sourcePath), activity);
                                activity.getContentResolver().delete(uri, "_id = ?", new String[]{idFromFile});
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            // Closed in finally so the cursor is released even when the query or
                            // the request throws.
                            if (cursor != null) cursor.close();
                        }
                    }
                } else {
                    Toast.makeText(activity, activity.getString(R.string.txt_source_file), Toast.LENGTH_SHORT).show();
                    batchSuccess = false;
                }
            }

            if (!batchSuccess) {
                allSuccess = false;
            }
        }

        return allSuccess;
    }

    /**
     * Chooses the video or image table by the six video suffixes, then looks the row up by
     * absolute path. It returns the row id as text, or the path itself when no row matches.
     */
    public static String getMediaId(File mediaFile, Activity activity) {
        String filePath = mediaFile.getAbsolutePath();
        Cursor cursor;
        if (mediaFile.getName().endsWith(".MOV") || mediaFile.getName().endsWith(".mp4") || mediaFile.getName().endsWith(".mkv") || mediaFile.getName().endsWith(".mov") || mediaFile.getName().endsWith(".avi") || mediaFile.getName().endsWith(".wmv")) {
            String[] projection = {MediaStore.Video.Media._ID};
            String where = MediaStore.Video.Media.DATA + "=? ";
            String[] selectionArgs = {filePath};
            cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, where, selectionArgs, null);
        } else {
            String[] projection = {MediaStore.Images.Media._ID};
            String where = MediaStore.Images.Media.DATA + "=? ";
            String[] selectionArgs = {filePath};
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, selectionArgs, null);
        }
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return String.valueOf(id);
        }
        return filePath;
    }

    /**
     * When a row matches the path, it returns a content URI built from the row id and the video or
     * image collection chosen by suffix. Otherwise, if the file exists, it inserts a row holding
     * only the path and returns the inserted row's URI. If the file is missing, it returns null.
     */
    public static Uri getMediaUri(File mediaFile, Activity activity) {
        String filePath = mediaFile.getAbsolutePath();
        Cursor cursor;

        if (mediaFile.getName().endsWith(".MOV") || mediaFile.getName().endsWith(".mp4") || mediaFile.getName().endsWith(".mkv") || mediaFile.getName().endsWith(".mov") || mediaFile.getName().endsWith(".avi") || mediaFile.getName().endsWith(".wmv")) {
            String[] projection = {MediaStore.Video.Media._ID};
            String where = MediaStore.Video.Media.DATA + "=? ";
            String[] selectionArgs = {filePath};
            cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, where, selectionArgs, null);
        } else {
            String[] projection = {MediaStore.Images.Media._ID};
            String where = MediaStore.Images.Media.DATA + "=? ";
            String[] selectionArgs = {filePath};
            cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, where, selectionArgs, null);
        }

        Uri contentUri;
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();

            if (mediaFile.getName().endsWith(".MOV") || mediaFile.getName().endsWith(".mp4") || mediaFile.getName().endsWith(".mkv") || mediaFile.getName().endsWith(".mov") || mediaFile.getName().endsWith(".avi") || mediaFile.getName().endsWith(".wmv")) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            }
            return CommonHelper.appendIdToUri("", id, contentUri);
        } else {
            if (mediaFile.exists()) {
                ContentValues values = new ContentValues();
                if (!mediaFile.getName().endsWith(".MOV") && !mediaFile.getName().endsWith(".mp4") && !mediaFile.getName().endsWith(".mkv") && !mediaFile.getName().endsWith(".mov") && !mediaFile.getName().endsWith(".avi") && !mediaFile.getName().endsWith(".wmv")) {
                    values.put(MediaStore.Images.Media.DATA, filePath);
                    contentUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                } else {
                    values.put(MediaStore.Video.Media.DATA, filePath);
                    contentUri = activity.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                }
            } else {
                contentUri = null;
            }
        }
        return contentUri;
    }

    /**
     * On Android 11 and later with a non-empty list, it shows the system consent dialog for
     * writing to those URIs, and the answer arrives in onActivityResult with code 1010. On older
     * versions, or with an empty list, it only shows an error toast through instance.
     */
    public static void requestMediaWrite(ArrayList<Uri> uriList, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !uriList.isEmpty()) {
            PendingIntent pendingIntent = MediaStore.createWriteRequest(activity.getContentResolver(), uriList);
            try {
                activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 1010, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(instance, instance.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Depends on instance, so it must not be called before onCreate has run.
     */
    public static void loadAllMediaFolders() {
        MediaGettingHelper.getAllMediaFolders(instance);
    }

    /**
     * Builds a new interval dialog on every call and shows the stored "settime" value, default 2.
     * The less and more buttons share one listener class with selectors 0 and 1, and cancel and OK
     * share another with selectors 18 and 19.
     */
    public static void showSlideshowDialog(PlacePreviewActivity activity) {
        activity.slideshowDialog = new Dialog(activity, R.style.TransparentDialog);
        activity.slideshowDialog.setContentView(R.layout.slideshow_dialog);
        activity.slideshowDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setWindowBackground(activity.slideshowDialog.getWindow(), 0);
        activity.slideshowDialog.setCancelable(true);
        activity.slideshowDialog.setCanceledOnTouchOutside(true);
        TextView cancelButton = activity.slideshowDialog.findViewById(R.id.cancel);
        TextView okButton = activity.slideshowDialog.findViewById(R.id.ok);
        TextView secondText = activity.slideshowDialog.findViewById(R.id.secondtext);
        ImageView lessButton = activity.slideshowDialog.findViewById(R.id.less);
        ImageView moreButton = activity.slideshowDialog.findViewById(R.id.more);
        activity.slideshowInterval = PrefsManager.getInstance().getInt2("settime", 2);
        secondText.setText(String.valueOf(activity.slideshowInterval));
        lessButton.setOnClickListener(new TimeSettingClickListener(activity, secondText, 0));
        moreButton.setOnClickListener(new TimeSettingClickListener(activity, secondText, 1));
        cancelButton.setOnClickListener(new PreviewActionListener(activity, 18));
        okButton.setOnClickListener(new PreviewActionListener(activity, 19));
        if (!activity.slideshowDialog.isShowing()) {
            activity.slideshowDialog.show();
        }
    }

    /**
     * Hides the bars, then posts one DelayedPlaceRefresh after the interval. The interval is
     * settime seconds when settime lies from 1 to 10, otherwise 2000 ms: settime 5 gives 5000 ms,
     * while 0 or 15 gives 2000 ms. Each call replaces slideshowHandler and slideshowRunnable, so
     * cancelSlideshow can only remove the latest post.
     */
    public static void startSlideshow(PlacePreviewActivity previewActivity) {
        previewActivity.hideControls();
        // If the slide bar is showing, UiActionRunnable selector 11 runs 2 s later.
        if (previewBinding.llSlideBar.getVisibility() == View.VISIBLE) {
            new Handler().postDelayed(new UiActionRunnable(11), 2000L);
        }
        previewActivity.slideshowHandler = new Handler();
        previewActivity.slideshowInterval = PrefsManager.getInstance().getInt2("settime", 2);
        previewActivity.slideshowRunnable = new DelayedPlaceRefresh(previewActivity, 4);
        int interval = 2000;
        if (previewActivity.slideshowInterval >= 1 && previewActivity.slideshowInterval <= 10) {
            interval = previewActivity.slideshowInterval * 1000;
        }

        if (previewActivity.slideshowHandler != null) {
            previewActivity.slideshowHandler.postDelayed(previewActivity.slideshowRunnable, interval);
        }
    }

    /**
     * Clears the system UI flags, makes the bottom bar and the status and navigation spacers
     * visible, and slides both bars back into place over 500 ms. It is called from
     * cancelSlideshow, and from onPause while a slideshow runs.
     */
    public final void showControlsAnimated() {
        getWindow().getDecorView().setSystemUiVisibility(0);
        previewBinding.llBtmBar.setVisibility(View.VISIBLE);
        previewBinding.viewNavigation.setVisibility(View.VISIBLE);
        previewBinding.viewStatus.setVisibility(View.VISIBLE);
        ((RelativeLayout) previewBinding.rootGroup).setSystemUiVisibility(0);
        // The offset is set before animating so the bar slides in from below. If the bar has not
        // been laid out yet, its height is 0 and it appears without sliding.
        previewBinding.llBtmBar.setTranslationY(previewBinding.llBtmBar.getHeight());
        previewBinding.llBtmBar.animate().translationY(0).setDuration(500);
        ((LinearLayout) previewBinding.llTopBar).setVisibility(View.VISIBLE);
        ((LinearLayout) previewBinding.llTopBar).setTranslationY(-((LinearLayout) previewBinding.llTopBar).getHeight());
        ((LinearLayout) previewBinding.llTopBar).animate().translationY(0).setDuration(500);
    }

    /**
     * Slides the bottom bar down and the top bar up over 1000 ms. UiActionRunnable selectors 9 and
     * 10 run when the two animations end.
     */
    public final void hideControls() {
        getWindow().getDecorView().setSystemUiVisibility(4102);
        Display display = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Moving by the whole display height takes each bar fully off-screen whatever its own
        // height.
        int height = point.y;
        previewBinding.viewStatus.setVisibility(View.GONE);
        previewBinding.llBtmBar.animate().translationY(height).setDuration(1000).withEndAction(new UiActionRunnable(9));
        ((LinearLayout) previewBinding.llTopBar).animate().translationY(-height).setDuration(1000).withEndAction(new UiActionRunnable(10));
    }

    /**
     * Sets up the window and binding, loads the list and start position, shows the first item's
     * date, time, favourite star and edit and rotate buttons, then attaches the controls'
     * listeners and logs an analytics event.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setSystemUiVisibility(1280);
        Window window = this.getWindow();
        WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= 0xFBFFFFFF;
        window.setAttributes(winParams);
        this.getWindow().setStatusBarColor(0);
        this.getWindow().getDecorView().setSystemUiVisibility(1280);

        previewBinding = PreviewBinding.inflate(this.getLayoutInflater());
        // The binding must exist before the view lookups below and before any static helper that
        // reads previewBinding.
        this.setContentView(previewBinding.rootLayout);

        // Sizes the spacer views to the system bar heights so the top and bottom bars sit clear of
        // them.
        previewBinding.viewStatus.getLayoutParams().height = Utils.getStatusBarHeight(this);
        previewBinding.viewNavigation.getLayoutParams().height = Utils.getNavigationBarHeight(this);

        previewBinding.frmLayout.setVisibility(View.GONE);
        this.savedState = savedInstanceState;
        this.applyLanguage(savedInstanceState);

        Intergoogleads.googleinter_show(this, "PreviewAct_onCreate");
        this.fileHelper = new FileHider(this);
        this.fromWhatsapp = this.getIntent().getBooleanExtra("fromwhatsapp", false);
        this.databaseHelper = new DatabaseHelper(this);
        // Assigned before the list is read, so static helpers that use instance work from here on.
        instance = this;

        // Retrieve intent extras
        var intent = getIntent();
        // With no extras, the JSON is not read and mediaList keeps its initial empty list.
        if (intent.getExtras() != null) {
            SharedPreferences sharedPref = getSharedPreferences("WADB", 0);
            String jsonData = sharedPref.getString("MyData", "");

            if (jsonData != null && !jsonData.isEmpty()) {
                // PlacePreviewActivity$1 supplies the generic List<MediaModel> type that Gson
                // needs to rebuild the elements as MediaModel.
                mediaList = (ArrayList) new Gson().fromJson(jsonData, new PlacePreviewActivity$1().getType());
            } else {
                this.mediaList = new ArrayList<>();
            }
            this.currentPosition = getIntent().getIntExtra("pos", 0);
            this.fromSource = getIntent().getStringExtra("from");
            this.slideshowFlag = getIntent().getIntExtra("slideshow", 0);
            // An out-of-range "pos" falls back to the first item. For example, pos 7 with 5 items
            // shows item 0.
            if (this.currentPosition < 0 || this.currentPosition >= this.mediaList.size()) {
                this.currentPosition = 0;
            }
        }

        // Show the current media item
        if (this.mediaList != null) {
            // Requires at least one item: the first index read here needs mediaList to be
            // non-empty.
            currentFile = new File(((MediaModel) mediaList.get(currentPosition)).getFilePath());
            this.pagerAdapter = new PreviewPagerAdapter(this, this, mediaList);
            ((ViewPagerFixed) previewBinding.viewPager).setAdapter(this.pagerAdapter);
            ((ViewPagerFixed) previewBinding.viewPager).setCurrentItem(currentPosition);
            String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
            previewBinding.txtDate.setText(date);
            String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
            previewBinding.txtTime.setText(time);
            // The star reflects whether the favourites database holds this absolute path.
            if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                CommonHelper.setPlaceImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
            } else {
                CommonHelper.setPlaceImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
            }
            // Editing is offered only for non-video files, and never when the screen was opened
            // with "fromwhatsapp".
            if (!fromWhatsapp) {
                if (isVideoPath(currentFile.getName())) {
                    previewBinding.llEdit.setVisibility(View.GONE);
                } else {
                    previewBinding.llEdit.setVisibility(View.VISIBLE);
                }
            } else {
                previewBinding.llEdit.setVisibility(View.GONE);
            }
        }
        // The rotate button is shown for .jpg, .jpeg and .png and hidden for .mp4, .avi, .mkv and
        // .ts. Any other suffix leaves the layout's own visibility in place.
        if (!((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".jpg") && !((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".jpeg") && !((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".png")) {
            if (((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".mp4") || ((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".avi") || ((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".mkv") || ((MediaModel) mediaList.get(currentPosition)).getFilePath().endsWith(".ts")) {
                previewBinding.buttonRotateLeft.setVisibility(View.GONE);
            }
        } else {
            previewBinding.buttonRotateLeft.setVisibility(View.VISIBLE);
        }

        ((ViewPagerFixed) previewBinding.viewPager).setOnPageChangeListener(new PlacePreviewPageListener(this));
        // Each control gets one of two shared listener classes, and the integer passed with this
        // activity selects the action it performs.
        previewBinding.buttonRotateLeft.setOnClickListener(new PreviewActionListener(this, 20));
        previewBinding.llMore.setOnClickListener(new PreviewActionListener(this, 25));
        previewBinding.llDelete.setOnClickListener(new PreviewActionListener(this, 28));
        previewBinding.llLock.setOnClickListener(new PreviewActionListener(this, 29));
        previewBinding.llEdit.setOnClickListener(new PreviewClickListener2(this, 0));
        previewBinding.imgInfo.setOnClickListener(new PreviewClickListener2(this, 1));
        previewBinding.imgFav.setOnClickListener(new PreviewClickListener2(this, 2));
        previewBinding.imgBack.setOnClickListener(new PreviewActionListener(this, 0));
        ((PullBackFrame) previewBinding.pullBackFrame).setCallback(new PullBackCloseCallback(this));
        previewBinding.llShare.setOnClickListener(new PreviewActionListener(this, 1));
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onCreate");
    }

    /**
     * Builds a MediaModel from the file's name, path, size, modification time, parent folder and a
     * MIME type looked up from the lowercased text after the last dot, then stores it with
     * addFavorite. Only the six video suffixes also read a duration, and any failure while reading
     * it leaves the duration at 0.
     */
    public final void addToFavorites(File file) {
        MediaModel media;
        if (file.getAbsolutePath().endsWith(".MOV") || file.getAbsolutePath().endsWith(".mp4") || file.getAbsolutePath().endsWith(".mkv") || file.getAbsolutePath().endsWith(".mov") || file.getAbsolutePath().endsWith(".avi") || file.getAbsolutePath().endsWith(".wmv")) {
            long duration = 0;

            // Retrieve the duration of the video file
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Errors here are only logged, so extractMetadata can then fail or return
                    // null. Integer.parseInt(null) throws, and the outer catch turns that into a
                    // duration of 0.
                    retriever.setDataSource(file.getAbsolutePath());
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (SecurityException e2) {
                    e2.printStackTrace();
                }
                duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e3) {
                e3.printStackTrace();
            }

            media = new MediaModel();
            media.setFileName(file.getName());
            media.setFilePath(file.getPath());
            media.setDuration(duration);
            media.setFileSize(file.length());
            media.setDateModified(file.lastModified());

            String filePath = file.getPath();
            int dotIndex = filePath.lastIndexOf(".");
            // For example, "/x/clip.MOV" gives "MOV", which is lowercased to "mov" before the
            // lookup. A path with no dot gives an empty extension.
            String extension = dotIndex != -1 ? filePath.substring(dotIndex + 1) : "";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            media.setMimeType(mimeType);
            media.setFolderPath(file.getParent());
            this.databaseHelper.addFavorite(media);
        } else {
            media = new MediaModel();
            media.setFileName(file.getName());
            media.setFilePath(file.getPath());
            media.setDuration(0);
            media.setFileSize(file.length());
            media.setDateModified(file.lastModified());

            String filePath = file.getPath();
            int dotIndex = filePath.lastIndexOf(".");
            String extension = dotIndex != -1 ? filePath.substring(dotIndex + 1) : "";
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            media.setMimeType(mimeType);
            media.setFolderPath(file.getParent());
            this.databaseHelper.addFavorite(media);
        }
    }

    /**
     * Posts DelayedPlaceRefresh selector 3 after 500 ms. onActivityResult calls it once the list
     * has become empty.
     */
    public final void scheduleFinish() {
        new Handler().postDelayed(new DelayedPlaceRefresh(this, 3), 500L);
    }

    /**
     * Both branches apply the stored "languagekey", default "en". The only difference is that
     * without saved state an empty code skips the update. For example, a stored "" is applied
     * after recreation but ignored on a first launch.
     */
    public final void applyLanguage(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Locale locale = CommonHelper.createLocale(PrefsManager.getInstance().getString2("languagekey", "en"));
            var resources = getResources();
            var configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
            return;
        }
        String languageCode = PrefsManager.getInstance().getString2("languagekey", "en");
        if (!languageCode.isEmpty()) {
            Locale locale = CommonHelper.createLocale(languageCode);
            var resources = getResources();
            var configuration = resources.getConfiguration();
            CommonHelper.applyLocale(configuration, locale, resources, configuration);
        }
    }

    /**
     * The running flag is cleared first, so onPause and onDestroy stop treating the slideshow as
     * active. The pending post is removed only while both handler and runnable are set, and
     * nulling them makes repeat calls skip the removal while still showing the toast.
     */
    public final void cancelSlideshow() {
        isSlideshowRunning = false;
        previewBinding.llSlideBar.setVisibility(View.GONE);
        showControlsAnimated();
        Toast.makeText(instance, instance.getString(R.string.txt_slideshow_canceled), Toast.LENGTH_SHORT).show();
        if (this.slideshowHandler != null && slideshowRunnable != null) {
            slideshowHandler.removeCallbacks(slideshowRunnable);
            slideshowRunnable = null;
            slideshowHandler = null;
        }
    }

    /**
     * Passing false builds a trash request through DeleteRequestHelper, and true builds a
     * permanent MediaStore delete request. Both report back with code 1111. The list is cast to
     * ArrayList, so callers must pass one.
     */
    public final void requestMediaPermission(List<Uri> uriList, boolean isFinalDelete) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !((ArrayList) uriList).isEmpty()) {
            PendingIntent pendingIntent;
            if (!isFinalDelete) {
                pendingIntent = DeleteRequestHelper.createTrashIntent(getContentResolver(), uriList);
            } else {
                pendingIntent = MediaStore.createDeleteRequest(getContentResolver(), uriList);
            }
            try {
                startIntentSenderForResult(pendingIntent.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each request code is handled in its own block, and a block acts only for the result code it
     * checks.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SD card permission
        if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data != null) {
                // The picked URI is stored under "sdcarduri", and a persistable read and write
                // grant is taken so access survives restarts.
                sdCardUri = data.getData();
                PrefsManager.getInstance().putString2("sdcarduri", String.valueOf(sdCardUri));
                getContentResolver().takePersistableUriPermission(sdCardUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

        // Rename file
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            // Rename completion: sourceFile and targetFile must be set by the code that started
            // request 1003.
            String oldPath = sourceFile.getAbsolutePath();
            String newPath = sourceFile.getAbsolutePath().replace(oldPath, targetFile.getAbsolutePath());
            pagerAdapter.notifyDataSetChanged();

            File src = new File(sourceFile.getAbsolutePath());
            File dest = new File(targetFile.getAbsolutePath());

            // renameTo returns false on failure, which leaves sourceFile at the old path, so the
            // scans below then use that path.
            if (src.renameTo(dest)) {
                sourceFile = dest;
            }

            String oldFileName = sourceFile.getName();
            String newFileName = targetFile.getName();
            newPath = sourceFile.getName().replace(oldFileName, newFileName);

            Uri contentUri = GalleryHelperMethod.getUriFromPath(sourceFile.getAbsolutePath(), this);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, targetFile.getName());

            // notifyChange is sent only below Android 13, and a NullPointerException from it is
            // logged rather than thrown.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                try {
                    getContentResolver().notifyChange(contentUri, null);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            // Scan the new file
            MediaScannerConnection.scanFile(this, new String[]{targetFile.getAbsolutePath()}, null, new PlaceMoveScanListener(this, 0));
            // Three scans follow: the target path with PlaceMoveScanListener 0, the displayed
            // file, and the source path with a rename listener that holds dest.
            MediaScannerConnection.scanFile(this, new String[]{currentFile.getAbsolutePath()}, null, new RefreshScanListener(7));
            MediaScannerConnection.scanFile(this, new String[]{sourceFile.getAbsolutePath()}, null, new PlaceRenameScanListener(this, dest));
        }
        if (requestCode == 1010 && resultCode == RESULT_OK) {
            // Completes the write request made by requestMediaWrite. pendingMediaFile and
            // privateFile must both be non-null here.
            MediaScannerConnection.scanFile(this, new String[]{pendingMediaFile.getAbsolutePath()}, null, new RefreshScanListener(7));
            MediaScannerConnection.scanFile(this, new String[]{privateFile.getAbsolutePath()}, null, new PlaceMoveScanListener(this, 1));
        }
        // Handle media deletion cancel
        if (requestCode == 1111 && resultCode == RESULT_CANCELED) {
            // Clearing these ensures nothing from the declined request carries over into the next
            // one.
            selectedFiles.clear();
            isDeleting = false;
        }
        // The user approved a trash or delete request from requestMediaPermission.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            try {
                if (this.fromWhatsapp) {
                    // For the "fromwhatsapp" source the displayed path is also passed to
                    // FileHider.deleteTask, and any exception is logged.
                    fileHelper.deleteTask(((MediaModel) mediaList.get(currentPosition)).getFilePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!selectedFiles.isEmpty()) {
                // Loop through selected files and handle them
                for (int i = 0; i < selectedFiles.size(); i++) {
                    // Remove from favorites if exists
                    if (databaseHelper.doesFavoriteExist(((File) selectedFiles.get(i)).getPath())) {
                        databaseHelper.removeFromFavorites(((File) selectedFiles.get(i)).getPath());
                    }
                }
                selectedFiles.clear();
            }

            // Remove the current file from the media list
            if (currentPosition >= 0 && currentPosition < mediaList.size()) {
                // Only the displayed item is removed; currentPosition is unchanged, so the pager
                // then shows the item that follows, or the new last item if the last was removed.
                mediaList.remove(currentPosition);

                // The adapter is refreshed right after the removal so the pager does not show the
                // removed item.
                pagerAdapter.notifyDataSetChanged();
                Globclass.onpreviewback = true;
            }

            // Notify the handler for UI updates
            StatusesActivity.handler.sendEmptyMessage(1);

            // Static refresh flags for other screens are raised, then folders are reloaded through
            // instance. StatusesActivity.handler and SearchActivity.searchHandler are used without
            // null checks, so both must already be set.
            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.isCallRefrshSearcItem = true;
            Utils.isCallRefrshfavouriteItem = true;
            RefreshFlags.needsRefresh = true;
            loadAllMediaFolders();
            SearchActivity.searchHandler.sendEmptyMessage(1);

            // Handle case where no files are left
            if (mediaList.isEmpty()) {
                // The caller receives RESULT_OK, and the activity finishes 500 ms later through
                // scheduleFinish.
                setResult(RESULT_OK);
                scheduleFinish();
            } else {
                // Clamps after a removal at the end. For example, with 3 items and index 2
                // removed, 2 items remain and currentPosition moves from 2 to 1.
                if (currentPosition >= mediaList.size()) {
                    currentPosition = mediaList.size() - 1;
                }
                // The header date, time, star and edit button are refreshed for whichever item now
                // sits at currentPosition.
                currentFile = new File(((MediaModel) mediaList.get(currentPosition)).getFilePath());

                // Update the date, time, and favorite status
                String date = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
                previewBinding.txtDate.setText(date);
                String time = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
                previewBinding.txtTime.setText(time);

                if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                    CommonHelper.setPlaceImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
                } else {
                    CommonHelper.setPlaceImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
                }

                // Handle edit button visibility based on the file type
                if (!fromWhatsapp) {
                    if (isVideoPath(currentFile.getName())) {
                        previewBinding.llEdit.setVisibility(View.GONE);
                    } else {
                        previewBinding.llEdit.setVisibility(View.VISIBLE);
                    }
                } else {
                    previewBinding.llEdit.setVisibility(View.GONE);
                }

                isDeleting = false;
            }
        }
        // Handle private file access dialog
        if (requestCode == 5555 && resultCode == RESULT_CANCELED) {
            // Only the first cancel shows the dialog. A second cancel just raises the count to 2.
            privateAttempts++;

            if (privateAttempts == 1) {
                var binding = PrivateAccessDialogBinding.inflate(getLayoutInflater());
                privateDialog = new Dialog(this, R.style.TransparentDialog);
                privateDialog.setContentView(binding.root);
                privateDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowUtils.setWindowBackground(privateDialog.getWindow(), 0);
                privateDialog.setCancelable(true);
                privateDialog.setCanceledOnTouchOutside(true);

                String title = getString(R.string.txt_private_files);
                ((TextView) binding.primaryView).setText(title);

                String message = getString(R.string.txt_private_access);
                ((TextView) binding.secondaryView).setText(message);

                if (!privateDialog.isShowing()) {
                    privateDialog.show();
                }

                // The confirm button uses the shared action listener with selector 5.
                var listener = new PreviewActionListener(this, 5);
                ((TextView) binding.confirmButton).setOnClickListener(listener);
            }
        }
        // Handle private access successful
        if (requestCode == 5555 && resultCode == RESULT_OK) {
            var hiddenVideoDir = new File(String.valueOf(Utils.Hide_Video_Path));
            // Records the current file's original folder under "<name>_realpath" before the item
            // is removed from the list.
            PrefsManager.getInstance().putString2(currentFile.getName() + "_realpath", currentFile.getParent());

            for (int i = 0; i < selectedFiles.size(); i++) {
                if (databaseHelper.doesFavoriteExist(((File) selectedFiles.get(i)).getPath())) {
                    databaseHelper.removeFromFavorites(((File) selectedFiles.get(i)).getPath());
                }
            }

            var mediaModel = new MediaModel();
            mediaModel.setFileName(privateFile.getName());
            mediaModel.setFilePath(privateFile.getPath());
            // The adapter slot is replaced with a model holding only privateFile's name and path.
            pagerAdapter.replaceMediaAt(currentPosition, mediaModel);
            selectedFiles.clear();
            Toast.makeText(instance, instance.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();
            Globclass.onpreviewback = true;

            if (this.fromWhatsapp) {
                // This must run before the removal below; otherwise the index would point at the
                // following item.
                fileHelper.deleteTask(((MediaModel) mediaList.get(currentPosition)).getFilePath());
            }
            Utils.isCallRefrshFolderItem = true;
            Utils.isCallRefrshphotofragment = true;
            Utils.isCallRefrshSearcItem = true;
            Utils.isCallRefrshfavouriteItem = true;
            RefreshFlags.needsRefresh = true;


            loadAllMediaFolders();

            // The removal is guarded, but the adapter is notified either way.
            if (currentPosition >= 0 && currentPosition < mediaList.size()) {
                mediaList.remove(currentPosition);
            }
            pagerAdapter.notifyDataSetChanged();
            SearchActivity.searchHandler.sendEmptyMessage(1);

            // Unlike the 1111 path, this branch finishes without calling setResult.
            if (mediaList.isEmpty()) {
                scheduleFinish();
            } else {
                // Same clamp as the delete path: the index moves to the new last item when the
                // removed item was last.
                if (currentPosition >= mediaList.size()) {
                    currentPosition = mediaList.size() - 1;
                }
                currentFile = new File(((MediaModel) mediaList.get(currentPosition)).getFilePath());
                if (databaseHelper.doesFavoriteExist(currentFile.getAbsolutePath())) {
                    CommonHelper.setPlaceImageFromResource(this, R.drawable.img_fill_star, previewBinding.imgFav);
                } else {
                    CommonHelper.setPlaceImageFromResource(this, R.drawable.ic_favorite_folder_item_black, previewBinding.imgFav);
                }
            }
        }
    }

    /**
     * Logs analytics, clears the "onvideofragment" preference, shows the interstitial ad and
     * resets four screens' static backPressed flags. It then takes one of three paths:
     * "fromcaller" opens MainActivity without finishing, a running slideshow is only cancelled,
     * and otherwise the activity finishes.
     */
    @Override
    public final void onBackPressed() {
        MainApp.mFirebaseAnalytics.logEvent("PreviewAct_onBack", new Bundle());
        PrefsManager.getInstance().putBoolean2("onvideofragment", false);
        Intergoogleads.googleinter_show(this, "PreviewAct_onBack");
        boolean fromCaller = getIntent().getBooleanExtra("fromcaller", false);
        ShowFolderItemActivity.backPressed = false;
        SearchActivity.backPressed = false;
        FavouriteActivity.backPressed = false;
        StatusesActivity.backPressed = false;
        if (fromCaller) {
            Intent intent = new Intent(this, MainActivity.class);
            Globclass.isfromsplash = true;
            startActivity(intent);
        } else if (isSlideshowRunning) {
            cancelSlideshow();
        } else {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
            // The back-press count is kept in the default preferences and written with commit,
            // which saves it synchronously. For example, the 4th press gives a count of 4, which
            // is above 3 and sets Utils.ischeckForRating before finishing.
            int clickCount = prefs.getInt("backClick", 0) + 1;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("backClick", clickCount);
            editor.commit();
            if (clickCount > 3) {
                MainActivity mainActivity = MainActivity.instance;
                Utils.ischeckForRating = true;
                this.finish();
                return;
            }
            this.finish();
        }
    }

    /**
     * Sets three option images in the move dialog to the unselected radio drawable that the theme
     * attribute unselectRadioSrcIV resolves to.
     */
    public final void resetRadioIcons(MoveDialogBinding binding) {
        int unselectedResId = Utils.getResourceFromAttr(R.attr.unselectRadioSrcIV, this);
        binding.optionImage3.setImageResource(unselectedResId);
        binding.optionImage4.setImageResource(unselectedResId);
        binding.optionImage2.setImageResource(unselectedResId);
    }

    /**
     * Cancels a running slideshow so its pending post is removed. The cancel also shows its toast
     * and animates the controls back in.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onDestroy");
        if (isSlideshowRunning) {
            cancelSlideshow();
        }
    }

    /**
     * Brings the controls back while a slideshow runs but does not cancel it, so the posted
     * runnable still fires.
     */
    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onPause");
        if (isSlideshowRunning) {
            showControlsAnimated();
        }
    }

    /**
     * After an edit, as signalled by Utils.fromEdit, the list is reloaded from the same "MyData"
     * preference. The flag is cleared first so the reload happens once per edit.
     */
    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PreviewAct_onResume");
        if (Utils.fromEdit) {
            Utils.fromEdit = false;
            this.mediaList = new ArrayList();
            SharedPreferences sharedPref = getSharedPreferences("WADB", 0);
            String jsonData = sharedPref.getString("MyData", "");

            if (jsonData != null && !jsonData.isEmpty()) {
                this.mediaList = (ArrayList) new Gson().fromJson(jsonData, new PlacePreviewActivity$61().getType());
            } else {
                this.mediaList = new ArrayList<>();
            }
        }
    }
}
