/*
 * Shows hidden media items in a pager and exports the current item back to shared storage.
 * onCreate inflates the layout, checks that every required view exists, and builds a binding kept
 * in a static field. It reads the media list as JSON from shared preferences, along with a start
 * index from the intent, and opens the pager at that item with its file's date and time. Listener
 * objects built with this activity are attached for page changes, pull gestures and button clicks.
 * The export methods copy a source Uri into a new MediaStore entry, delete the current item's
 * document, and on success call refreshGallery to signal other screens.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.ActionRunnable2;
import com.telvebex.privategallery.album.ClickListener2;
import com.telvebex.privategallery.album.CommonHelper;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.MediaItem3;
import com.telvebex.privategallery.album.MediaPagerAdapter;
import com.telvebex.privategallery.album.TrashPreviewBinding;
import com.telvebex.privategallery.album.PrivateViewPageListener;
import com.telvebex.privategallery.album.PrivateViewPullCallback;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.RefreshFlags;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.databse.DatabaseHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PrivateViewActivity extends PreviewBaseActivity {

    /**
     * Static, so it is replaced by every onCreate and holds the views of the most recently created
     * screen.
     */
    public static TrashPreviewBinding binding;
    public static PrivateViewActivity instance;
    /**
     * Replaced by the Gson result when the intent has extras; Gson returns null for an empty
     * stored string, which the null check in onCreate guards against.
     */
    public ArrayList<MediaItem3> mediaList = new ArrayList<>();
    /**
     * Index of the shown item, taken from the "pos" extra (default 0); the export methods use it
     * to pick which item's document to delete.
     */
    public int position = 0;
    /**
     * Path inside hideDir built from the item's first field; for an item whose first is "a.jpg" it
     * becomes <Pictures>/.hideGallery/a.jpg.
     */
    public String filePath;
    public File currentFile;
    public MediaPagerAdapter pagerAdapter;
    /**
     * hideDir is the ".hideGallery" folder inside the public Pictures directory.
     */
    public File picturesDir;
    public File hideDir;
    public Dialog dialog;

    @Override
    public final void onBackPressed() {
        // The base handling runs first, then the ad call and the analytics event, so both happen
        // on every back press.
        super.onBackPressed();
        Intergoogleads.googleinter_show(this, "PrivateViewAct_onBack");
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateViewAct_onBack");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.previewthemeCheck(this);
        View root = getLayoutInflater().inflate(R.layout.activity_private_view, null, false);
        TrashPreviewBinding viewBinding = null;
        int id;
        // Looks up every required view; stops at the first missing one
        missingView:
        {
            // id is set before each lookup so that, after a break, it still holds the ID of the
            // view that was missing, which the exception message then names.
            id = R.id.img_back;
            ImageView imgBack = ViewBindings.findChildViewById(root, id);
            if (imgBack == null) break missingView;
            id = R.id.ll_btm_bar;
            LinearLayout llBtmBar = ViewBindings.findChildViewById(root, id);
            if (llBtmBar == null) break missingView;
            id = R.id.ll_info;
            LinearLayout llInfo = ViewBindings.findChildViewById(root, id);
            if (llInfo == null) break missingView;
            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(root, id);
            if (llShare == null) break missingView;
            id = R.id.ll_top_bar;
            LinearLayout llTopBar = ViewBindings.findChildViewById(root, id);
            if (llTopBar == null) break missingView;
            id = R.id.ll_un_Lock;
            LinearLayout llUnLock = ViewBindings.findChildViewById(root, id);
            if (llUnLock == null) break missingView;
            id = R.id.pull_back_frame;
            PullBackFrame pullBackFrame = ViewBindings.findChildViewById(root, id);
            if (pullBackFrame == null) break missingView;
            // The root is cast without a check and passed twice to the binding, once as the root
            // and once as a layout field.
            RelativeLayout rootLayout = (RelativeLayout) root;
            id = R.id.txt_date;
            TextView txtDate = ViewBindings.findChildViewById(root, id);
            if (txtDate == null) break missingView;
            id = R.id.txt_time;
            TextView txtTime = ViewBindings.findChildViewById(root, id);
            if (txtTime == null) break missingView;
            id = R.id.view_navigation;
            View viewNavigation = ViewBindings.findChildViewById(root, id);
            if (viewNavigation == null) break missingView;
            id = R.id.viewPager;
            ViewPagerFixed viewPager = ViewBindings.findChildViewById(root, id);
            if (viewPager == null) break missingView;
            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(root, id);
            if (viewStatus == null) break missingView;
            // Reached only when every lookup above found its view; any break leaves viewBinding
            // null.
            viewBinding = new TrashPreviewBinding(rootLayout, imgBack, llBtmBar, llInfo, llShare, llTopBar,
                    llUnLock, pullBackFrame, rootLayout, txtDate, txtTime, viewNavigation, viewPager, viewStatus);
        }
        if (viewBinding == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The static binding is set before setContentView, and instance only after it.
        binding = viewBinding;
        setContentView(root);
        Intergoogleads.googleinter_show(this, "PrivateViewAct_onCreate");
        instance = this;
        new DatabaseHelper(PrivateViewActivity.this);
        // One bar view gets the status bar height and another the navigation bar height, so the
        // content clears the system bars.
        binding.textTabBottom.getLayoutParams().height = Utils.getStatusBarHeight(this);
        binding.imageTab.getLayoutParams().height = Utils.getNavigationBarHeight(this);
        if (getIntent().getExtras() != null) {
            // The list is read as JSON from key "MyData" in the private "WADB" preferences; the
            // TypeToken carries the generic List type, and Gson builds an ArrayList for it, which
            // the cast relies on.
            SharedPreferences spData = getSharedPreferences("WADB", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            mediaList = (ArrayList<MediaItem3>) gson.fromJson(spData.getString("MyData", ""), new TypeToken<List<MediaItem3>>() {}.getType());
            position = getIntent().getIntExtra("pos", 0);
        }
        // Skipped when Gson returned null, so no adapter is set and the date and time texts stay
        // unset.
        if (mediaList != null) {
            picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            hideDir = new File(picturesDir, ".hideGallery");
            filePath = hideDir + File.separator + mediaList.get(position).first;
            currentFile = new File(filePath);
            FragmentManager fragmentManager = getSupportFragmentManager();
            pagerAdapter = new MediaPagerAdapter(mediaList, fragmentManager, 1);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.viewPager.setCurrentItem(position);
            // The date and time labels show the current file's last-modified values.
            String lastModifiedDate = Utils.getLastModifiedDate(currentFile.getAbsolutePath());
            binding.textImageTab.setText(lastModifiedDate);
            String lastModifiedTime = Utils.getLastModifiedTime(currentFile.getAbsolutePath());
            binding.titleSelect.setText(lastModifiedTime);
        }
        // Each ClickListener2 is given a distinct code, 1 to 4, so one listener class can tell
        // which button was pressed.
        binding.viewPager.setOnPageChangeListener(new PrivateViewPageListener(PrivateViewActivity.this));
        binding.panelContent.setCallback(new PrivateViewPullCallback(PrivateViewActivity.this));
        binding.btnBack.setOnClickListener(new ClickListener2(PrivateViewActivity.this, 1));
        binding.actionHeader.setOnClickListener(new ClickListener2(PrivateViewActivity.this, 2));
        binding.deleteAction.setOnClickListener(new ClickListener2(PrivateViewActivity.this, 3));
        binding.restoreAction.setOnClickListener(new ClickListener2(PrivateViewActivity.this, 4));
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "PrivateViewAct_onCreate");
    }

    /**
     * Plain, case-sensitive suffix tests: "clip.mp4" passes but "clip.MP4" does not, and a MIME
     * string such as "video/mp4" also passes.
     */
    public static boolean isVideoFile(String path) {
        return path.endsWith(".mp4") || path.endsWith("video/mp4") || path.endsWith(".avi") || path.endsWith(".mkv") || path.endsWith(".mov") || path.endsWith(".wmv") ||
                path.endsWith(".flv") || path.endsWith(".webm") || path.endsWith(".3gp") || path.endsWith(".ogv") || path.endsWith(".qt") || path.endsWith(".ts") || path.endsWith(".vob") || path.endsWith(".mpeg");
    }

    /**
     * The new image is placed under Pictures/Gallery/UnHide with ".jpg" appended to str as its
     * display name; is_pending 1 keeps other apps from seeing the row until the copy is done.
     */
    public final void exportImage(Context context, Uri EXPORT, String str) {
        String sb2 = CommonHelper.appendTwoStrings(new StringBuilder(), Environment.DIRECTORY_PICTURES, "/Gallery/UnHide");
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", sb2);
        contentValues.put("title", str);
        contentValues.put("_display_name", str + ".jpg");
        contentValues.put("mime_type", "image/jpeg");
        // date_added is stored in seconds and datetaken in milliseconds, so 5,000 ms now gives
        // date_added 5.
        contentValues.put("date_added", (System.currentTimeMillis() / 1000));
        contentValues.put("datetaken", System.currentTimeMillis());
        contentValues.put("is_pending", 1);

        Uri collections = null;
        // VOLUME_EXTERNAL_PRIMARY and is_pending need API 29 or later.
        collections = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri uri = context.getContentResolver().insert(collections, contentValues);

        // No row was created, so nothing is copied and nothing is deleted.
        if (uri == null) {
            return;
        }

        ParcelFileDescriptor pfd = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "w");

            if (pfd == null) {
                return;
            }

            fos = new FileOutputStream(pfd.getFileDescriptor());
            is = context.getContentResolver().openInputStream(EXPORT);

            // The copy, publish and delete steps run only when the source stream opens.
            if (is != null) {
                byte[] buffer = new byte[8 * 1024]; // 8KB buffer
                int length;
                // read returns -1 at end of stream, which ends the loop.
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                // Streams are closed before the pending flag is cleared, so the data is fully
                // written before the file becomes visible.
                fos.close();
                is.close();
                pfd.close();
                // Clearing the values makes the update change only is_pending and leave the path,
                // title and type as inserted.
                contentValues.clear();
                contentValues.put("is_pending", 0);
                context.getContentResolver().update(uri, contentValues, null, null);


                // The original document, whose Uri string is in the current item's third field, is
                // deleted only after a finished copy; a thrown error leaves deleted false, so the
                // gallery is refreshed only on a successful delete.
                boolean deleted = false;
                Uri documentUri = Uri.parse(mediaList.get(position).third);
                try {
                    deleted = DocumentsContract.deleteDocument(getContentResolver(), documentUri);
                } catch (Exception e) {
                }
                if (deleted) {
                    refreshGallery();
                }
            }
        } catch (Exception ex) {
            ex.getMessage();
            ex.printStackTrace();
        } finally {
            // Closing again here also covers the early returns and exceptions; the close calls
            // already made above are not guarded against being repeated.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (pfd != null) {
                    pfd.close();
                }
            } catch (IOException e) {

            }
        }
    }

    /**
     * Same steps as exportImage, except that str is used unchanged as the display name, the MIME
     * type is video/mp4, and the row goes into the video collection.
     */
    public final void exportVideo(Context context, Uri EXPORT, String str) {

        String sb2 = CommonHelper.appendTwoStrings(new StringBuilder(), Environment.DIRECTORY_PICTURES, "/Gallery/UnHide");
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", sb2);
        contentValues.put("title", str);
        contentValues.put("_display_name", str);
        contentValues.put("mime_type", "video/mp4");
        contentValues.put("date_added", (System.currentTimeMillis() / 1000));
        contentValues.put("datetaken", System.currentTimeMillis());
        contentValues.put("is_pending", 1);

        Uri collections = null;
        collections = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        Uri uri = context.getContentResolver().insert(collections, contentValues);

        if (uri == null) {
            return;
        }

        ParcelFileDescriptor pfd = null;
        FileOutputStream fos = null;
        InputStream is = null;
        try {
            pfd = context.getContentResolver().openFileDescriptor(uri, "w");

            if (pfd == null) {
                return;
            }

            fos = new FileOutputStream(pfd.getFileDescriptor());
            is = context.getContentResolver().openInputStream(EXPORT);

            if (is != null) {
                byte[] buffer = new byte[8 * 1024]; // 8KB buffer
                int length;
                while ((length = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, length);
                }
                fos.close();
                is.close();
                pfd.close();
                contentValues.clear();
                contentValues.put("is_pending", 0);
                context.getContentResolver().update(uri, contentValues, null, null);


                boolean deleted = false;
                Uri documentUri = Uri.parse(mediaList.get(position).third);
                try {
                    deleted = DocumentsContract.deleteDocument(getContentResolver(), documentUri);
                } catch (Exception e) {
                }
                if (deleted) {
                    refreshGallery();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (is != null) {
                    is.close();
                }
                if (pfd != null) {
                    pfd.close();
                }
            } catch (IOException e) {
            }
        }
    }

    /**
     * Sends message 1 to the static handlers of two other activities and sets shared refresh flags
     * for the folder, photo, search and favourite lists. It reloads the media folders, then runs
     * ActionRunnable2 with code 17 on the UI thread; if already on that thread, runOnUiThread runs
     * it at once.
     */
    public final void refreshGallery() {
        SearchActivity.searchHandler.sendEmptyMessage(1);
        ShowPrivateDataActivity.handler.sendEmptyMessage(1);
        Utils.isCallRefrshFolderItem = true;
        Utils.isCallRefrshphotofragment = true;
        Utils.isCallRefrshSearcItem = true;
        Utils.isCallRefrshfavouriteItem = true;
        RefreshFlags.needsRefresh = true;
        MediaGettingHelper.getAllMediaFolders(this);
        runOnUiThread(new ActionRunnable2(PrivateViewActivity.this, 17));
    }

}
