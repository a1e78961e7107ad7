/*
 * Shows a three-column grid of media taken from the shared list in MediaGettingHelper, keeps
 * multi-selection state in instance lists, and reacts to the results of screens it launches, for
 * example by moving the selected files on a background thread. Static helpers look a file up in
 * the MediaStore by matching its absolute path against the DATA column, picking the video or image
 * table from the file extension, and return either its row id or a content Uri, inserting a new
 * row when none exists. Other helpers copy a file into destinationPath under a name that does not
 * collide, delete a file's MediaStore row, and show or dismiss a blocking progress dialog.
 * onCreate sets the public static instance field, so the most recently created activity stays
 * reachable through it. Flags in Globclass decide whether the header shows a native ad, a more-app
 * banner or nothing.
 */
package com.telvebex.privategallery.album.NewAlbum;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.databse.DatabaseHelper;
import com.telvebex.privategallery.album.ClickDispatcher;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.NativeAdListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.RefreshScanListener;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.MoveFilesTask2;
import com.telvebex.privategallery.album.RefreshTask;
import com.telvebex.privategallery.album.ScrollListener2;
import com.telvebex.privategallery.album.ToolbarClickListener;
import com.telvebex.privategallery.album.MoreAppClickListener3;
import com.telvebex.privategallery.album.NativeAdLoadedListener4;
import com.telvebex.privategallery.album.MediaGridAdapter;
import com.telvebex.privategallery.album.AlbumNameConfirmListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MediaDisplayActivity extends BaseActivity {

    /**
     * Static, so it outlives any one activity and is shared with whatever code reaches it; both
     * the cancelled and the OK result for request 103 clear it.
     */
    public static final ArrayList pendingFiles = new ArrayList<>();
    public static MediaDisplayActivity instance;
    public static boolean isPendingRefresh = false;
    /**
     * Set to true on every back press and never reset by the code here.
     */
    public static boolean isBackPressed = false;
    /**
     * Read on a successful result for request 1010, where its path goes to the media scanner, so
     * it must be set before that result arrives.
     */
    public File movedFile;
    public Dialog secondaryDialog;
    public ArrayList allMediaList = new ArrayList<>();
    public TextView importButton, totalCountText, totalCountLabel, selectText;
    public ImageView selectBack, selectAllIcon, scrollToTopButton;
    public CustomeScrollRecyclerView recyclerView;
    public MediaGridAdapter adapter;
    public RelativeLayout addLayout;
    public LinearLayout noDataLayout, adViewLayout;
    public DatabaseHelper databaseHelper;
    public FrameLayout adFrame;
    /**
     * copyFile wraps destinationPath in a File as the target folder, so it must be set before
     * copyFile runs; newFolderPath comes from the "newfolderpath" intent extra.
     */
    public String newFolderPath, destinationPath;
    /**
     * While this list is non-empty, the back key clears the selection instead of leaving the
     * screen.
     */
    public final ArrayList selectedList = new ArrayList<>();
    public final ArrayList trashList = new ArrayList<>();
    public final ArrayList pendingMoveList = new ArrayList<>();
    public Dialog pendingDialog;
    /**
     * Created by showProgressDialog; a cancelled 103 result dismisses it, and goToMainActivity
     * dismisses it only if it is showing.
     */
    public Dialog progressDialog;
    public File folder;

    public MediaDisplayActivity() {
        super(0);
    }

    /**
     * Returns the MediaStore row id as a string, or the absolute path itself when no row matches,
     * so callers can get either form back. Example: for /x/a.mp4 with a video row whose id is 42
     * the result is "42"; with no matching row the result is "/x/a.mp4".
     */
    public static String getMediaId(File file, Activity context) {
        Uri baseUri;
        String filePath = file.getAbsolutePath();
        Cursor cursor;
        // The table follows isVideoFile on the name: any name without a listed video suffix is
        // looked up in the image table.
        if (isVideoFile(file.getName())) {
            baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = context.getContentResolver().query(baseUri,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        } else {
            baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = context.getContentResolver().query(baseUri,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        }
        if (cursor != null && cursor.moveToFirst()) {
            // The projection holds only _ID, so the id is read from that single column of the
            // first matching row.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return String.valueOf(id);
        }
        return filePath;
    }

    /**
     * Checks existence only and creates nothing, so the returned name is free only at the moment
     * of the check. A leading dot, as in ".nomedia", gives a dotIndex of 0, so the first candidate
     * is "(1).nomedia". With several dots, as in "a.tar.gz", the counter goes before the last one:
     * "a.tar(1).gz".
     */
    public static File getUniqueFile(File folder, String fileName) {
        File file = new File(folder, fileName);
        int counter = 1;
        int dotIndex = fileName.lastIndexOf('.');
        if (dotIndex < 0) {
            dotIndex = fileName.length();
        }
        while (file.exists()) {
            // Counter goes into the name just before the last dot, so "a.jpg" becomes "a(1).jpg",
            // then "a(2).jpg", until an unused name is found. The number is the counter itself and
            // is not appended to the previous attempt's name. A name with no dot gets the counter
            // at its end.
            String newFileName = fileName.substring(0, dotIndex) + "(" + counter + ")" + fileName.substring(dotIndex);
            file = new File(folder, newFileName);
            counter++;
        }
        return file;
    }

    /**
     * The suffix test is case-sensitive, so "clip.MP4" counts as an image. The "video/mp4" entry
     * also lets a MIME type string match.
     */
    public static boolean isVideoFile(String imagePath) {
        return imagePath.endsWith(".mp4") || imagePath.endsWith("video/mp4") ||
                imagePath.endsWith(".avi") || imagePath.endsWith(".mkv") ||
                imagePath.endsWith(".mov") || imagePath.endsWith(".wmv") ||
                imagePath.endsWith(".flv") || imagePath.endsWith(".webm") ||
                imagePath.endsWith(".3gp") || imagePath.endsWith(".ogv") ||
                imagePath.endsWith(".qt") || imagePath.endsWith(".ts") ||
                imagePath.endsWith(".vob") || imagePath.endsWith(".mpeg");
    }

    /**
     * Unlike getMediaId, a missing row is created when the file exists: a new entry holding only
     * the DATA path is inserted into the video or image table, and the Uri returned by insert is
     * passed back. Returns null when there is no row and no file.
     */
    public static Uri getMediaUri(File file, Activity context) {
        Uri baseUri;
        String filePath = file.getAbsolutePath();
        Cursor cursor;
        if (isVideoFile(file.getName())) {
            baseUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            cursor = context.getContentResolver().query(baseUri,
                    new String[]{MediaStore.Video.Media._ID},
                    MediaStore.Video.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        } else {
            baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            cursor = context.getContentResolver().query(baseUri,
                    new String[]{MediaStore.Images.Media._ID},
                    MediaStore.Images.Media.DATA + "=? ",
                    new String[]{filePath}, null);
        }
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // The table Uri handed to appendIdToUri is chosen again by isVideoFile, so it matches
            // the table that was queried.
            return isVideoFile(file.getName()) ? CommonHelper.appendIdToUri("", id, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) :
                    CommonHelper.appendIdToUri("", id, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        }
        if (file.exists()) {
            ContentValues values = new ContentValues();
            if (isVideoFile(file.getName())) {
                values.put(MediaStore.MediaColumns.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                values.put(MediaStore.MediaColumns.DATA, filePath);
                return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            }
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelling request 103 drops every selection and pending list, including the static
        // pendingFiles, redraws the grid and puts the toolbar back into its non-selection state.
        if (requestCode == 103 && resultCode == RESULT_CANCELED) {
            selectedList.clear();
            pendingMoveList.clear();
            trashList.clear();
            pendingFiles.clear();
            adapter.notifyDataSetChanged();
            selectText.setVisibility(View.VISIBLE);
            totalCountText.setVisibility(View.GONE);
            totalCountLabel.setVisibility(View.GONE);
            selectAllIcon.setVisibility(View.GONE);
            importButton.setVisibility(View.GONE);
            progressDialog.dismiss();
        }
        if (resultCode == RESULT_OK && requestCode == 103) {
            pendingFiles.clear();
            // This local ProgressDialog hides the progressDialog field. Its maximum is the number
            // of selected items, it cannot be cancelled, and it is passed to MoveFilesTask2, which
            // runs on a new thread.
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMax(selectedList.size());
            progressDialog.setMessage(getString(R.string.moving_files));
            progressDialog.setCancelable(false);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            new Thread(new MoveFilesTask2(this, progressDialog, 1)).start();
        }
        if (requestCode == 1111 && resultCode == RESULT_CANCELED) {
            trashList.clear();
        }

        if (requestCode == 1111 && resultCode == RESULT_OK) {
            // The trash list is emptied first, then RefreshTask runs on its own thread.
            trashList.clear();
            new Thread(new RefreshTask(this, 0)).start();
        }

        if (requestCode == 1010) {
            if (resultCode == RESULT_OK) {
                // The moved file's path is scanned so the media store records it;
                // RefreshScanListener receives the completion callback.
                MediaScannerConnection.scanFile(this,new String[]{this.movedFile.getAbsolutePath()},null, new RefreshScanListener(3));
                return;
            } else {
                // Any result other than OK for 1010 shows the not-moved dialog at full width and
                // content height on a transparent background. Its OK button gets an
                // AlbumNameConfirmListener that holds this dialog.
                Dialog dialog = new Dialog(this);
                View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_not_move, null, false);
                dialog.getWindow().getAttributes().windowAnimations = R.style.TransparentDialog;
                dialog.getWindow().setLayout(-1, -2);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.getWindow().setGravity(17);
                dialog.setContentView(view);
                if (!dialog.isShowing()) {
                    dialog.show();
                }
                view.findViewById(R.id.txt_ok).setOnClickListener(new AlbumNameConfirmListener(2, this,dialog));
            }
        }
    }

    @Override
    public void onBackPressed() {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MediaDisplayAct_onBack");
        isBackPressed = true;
        if (selectedList.isEmpty()) {
            super.onBackPressed();
        } else {
            selectedList.clear();
            adapter.notifyDataSetChanged();
            selectText.setVisibility(View.VISIBLE);
            totalCountText.setVisibility(View.GONE);
            totalCountLabel.setVisibility(View.GONE);
            selectAllIcon.setVisibility(View.GONE);
            importButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // The view lookups below depend on this layout, so setContentView must run before them.
        setContentView(R.layout.activity_media_display);
        MainApp.mFirebaseAnalytics.logEvent("MediaDisplayAct_onCreate", new Bundle());

        databaseHelper = new DatabaseHelper(this);
        importButton = findViewById(R.id.importclick);
        selectBack = findViewById(R.id.select_back);
        totalCountText = findViewById(R.id.tv_total);
        totalCountLabel = findViewById(R.id.tv_total_1);
        selectAllIcon = findViewById(R.id.iv_select_all);
        selectText = findViewById(R.id.tv_selecttext);
        scrollToTopButton = findViewById(R.id.scrollToTopButton);
        noDataLayout = findViewById(R.id.no_data);
        addLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);
        adViewLayout = findViewById(R.id.adview);
        instance = this;
        newFolderPath = getIntent().getStringExtra("newfolderpath");

        recyclerView = findViewById(R.id.recyclerView);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The grid shares the list object held by MediaGettingHelper instead of a copy, so a
        // change made through either reference shows in both.
        allMediaList = MediaGettingHelper.mAllMediaModelList;
        if (allMediaList.isEmpty() || allMediaList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            // When there is no media, the ad container is hidden as well.
            adViewLayout.setVisibility(View.GONE);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        adapter = new MediaGridAdapter(this, this, allMediaList);
        recyclerView.setAdapter(adapter);

        // The ad area appears only when Is_Show_Native_Mediaact is "yes". It then shows a more-app
        // banner when that mode is on and the remote list is non-empty; otherwise it loads a
        // native ad, but only while the device is connected.
        if (Globclass.Is_Show_Native_Mediaact.equals("yes")) {
            addLayout.setVisibility(View.VISIBLE);
            if (Globclass.Is_Show_only_Moreapp_Mediaact.equals("yes")) {
                if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    showMoreAppBanner();
                }
            } else {
                if (Globclass.isConnected(this)) {
                    loadNativeAd(adFrame, Globclass.MEDIA_NATIVE_BANNER);
                }
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }

        recyclerView.addOnScrollListener(new ScrollListener2(this));
        scrollToTopButton.setOnClickListener(new ClickDispatcher(this, 2));
        selectBack.setOnClickListener(new ToolbarClickListener(this, 3));
        selectAllIcon.setOnClickListener(new ToolbarClickListener(this, 4));
    }

    /**
     * Builds an AdLoader for the given unit id and passes loaded ads to NativeAdLoadedListener4
     * together with the target frame. The request adds max_ad_content_rating from Globclass as an
     * AdMob network extra.
     */
    public void loadNativeAd(FrameLayout frameLayout2, String nativeID) {
        AdLoader.Builder builder = new AdLoader.Builder(this, nativeID).forNativeAd(new NativeAdLoadedListener4(this,frameLayout2));
        AdLoader adLoader = builder.withAdListener(new NativeAdListener(this,nativeID,2)).build();
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        adLoader.loadAd(new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build());
    }

    /**
     * Tries a direct VIEW intent first; when no activity handles it, the same intent is sent again
     * through a chooser.
     */
    public void openUrl(Context context, String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(Intent.createChooser(intent, null));
        }
    }

    /**
     * Rotates through the remote more-app list using the shared counter, which moves forward
     * before it is used and wraps to 0 when it equals the list size. Example: with 3 apps and a
     * counter of 2, it becomes 3, equals the size and resets to 0, so entry 0 is shown.
     */
    public void showMoreAppBanner() {
        LayoutInflater inflater = getLayoutInflater();
        View layoutMain = inflater.inflate(R.layout.small_native_banner_clone, null);

        ImageView iconImageView = layoutMain.findViewById(R.id.app_icon);
        TextView titleTextView = layoutMain.findViewById(R.id.app_title);
        TextView descTextView = layoutMain.findViewById(R.id.app_des);
        Button actionButton = layoutMain.findViewById(R.id.button_action);

        // Any view already in the frame is replaced by the banner.
        adFrame.removeAllViews();
        adFrame.addView(layoutMain);
        Globclass.ad_counter = Globclass.ad_counter + 1;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        int adCounter = Globclass.ad_counter;
        // Glide is skipped when the activity is finishing or destroyed, but the title and
        // description are still set.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(this).
                    load(Firebase_remote_confing_class.moreapp_list.get(adCounter).getAppIcon()).into(iconImageView);
        }
        titleTextView.setText(Firebase_remote_confing_class.moreapp_list.get(adCounter).getAppName());
        descTextView.setText(Firebase_remote_confing_class.moreapp_list.get(adCounter).getAppDescription());
        actionButton.setText("Install");

        // The whole banner and its button both get MoreAppClickListener3 for the same entry; the
        // last argument tells them apart.
        layoutMain.setOnClickListener(new MoreAppClickListener3(this,adCounter,0));
        actionButton.setOnClickListener(new MoreAppClickListener3(this,adCounter,1));
    }

    /**
     * Copies the file at the Uri's path into destinationPath under the name getUniqueFile returns,
     * then asks the media scanner to index the copy. Only uri.getPath() is used, so the Uri must
     * point at a readable file on disk. IOExceptions, including a missing source, are printed and
     * swallowed.
     */
    public void copyFile(Context mContext, Uri uri, String originalFileName) {
        InputStream inputStream;
        OutputStream outputStream;
        try {
            File uniqueDestFile = getUniqueFile(new File(destinationPath), originalFileName);
            File sourceFile = new File(uri.getPath());
            inputStream = new FileInputStream(sourceFile);
            try {
                outputStream = new FileOutputStream(uniqueDestFile);
                try {
                    // Copies in 1 KB chunks; read returns -1 at end of stream, and a return of 0
                    // also ends the loop.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    uniqueDestFile.getAbsolutePath();
                    // The scan has no callback, so its completion is not observed here.
                    MediaScannerConnection.scanFile(mContext, new String[]{uniqueDestFile.getAbsolutePath()}, null, null);
                    if (uniqueDestFile.exists()) {
                        long sourceSize = sourceFile.length();
                        long destSize = uniqueDestFile.length();
                        if (sourceSize < destSize) {
                        } else if (sourceSize != destSize) {
                        }
                    }
                } catch (Throwable th) {
                    // On failure the output stream is closed and any error from that close is
                    // attached as suppressed before the original is rethrown, so the first error
                    // is kept; the outer handler does the same for the input stream.
                    try {
                        outputStream.close();
                    } catch (Throwable exception) {
                        th.addSuppressed(exception);
                    }
                    throw th;
                }
                // On the normal path, output is closed before input.
                outputStream.close();
                inputStream.close();
            } catch (Throwable th) {
                try {
                    inputStream.close();
                } catch (Throwable exception) {
                    th.addSuppressed(exception);
                }
                throw th;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the MediaStore row whose _data equals the exact path, using the table chosen by
     * isVideoFile, and deletes it through the content resolver by its id Uri. When no row matches
     * or the lookup throws, nothing is deleted.
     */
    public void deleteMediaFile(String path) {
        String[] projection = {"_id"};
        String[] selectionArgs = {path};
        Uri contentUri;
        if (isVideoFile(path)) {
            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        } else {
            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        }
        Uri mediaUri = null;
        // Look up the media store entry for this path; lookup failures are ignored
        try (Cursor cursor = getContentResolver().query(contentUri, projection, "_data=?", selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws if _id is absent; the catch below absorbs that and
                // mediaUri stays null.
                mediaUri = ContentUris.withAppendedId(contentUri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
            }
        } catch (Exception e) {
        }
        if (mediaUri != null) {
            getContentResolver().delete(mediaUri, null, null);
        }
    }

    /**
     * Each call stores a new dialog in the field. The dialog sizes to its content and cannot be
     * cancelled by back or by an outside touch, so it stays until onActivityResult or
     * goToMainActivity dismisses it.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(this);
        progressDialog.getWindow().setLayout(-2, -2);
        WindowUtils.setWindowBackground(progressDialog.getWindow(), 0);
        progressDialog.setContentView(R.layout.progress_dialog);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    /**
     * Dismisses the progress dialog only if it is showing, then opens MainActivity with
     * "onpermission" set to true and finishes this activity.
     */
    public void goToMainActivity() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("onpermission", true);
        startActivity(intent);
        finish();
    }
}
