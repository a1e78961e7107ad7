package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.telvebex.privategallery.album.ActivityShowPrivateDataBinding;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.LoadMediaTask;
import com.telvebex.privategallery.album.MediaAdapter2;
import com.telvebex.privategallery.album.MessageDispatcher;
import com.telvebex.privategallery.album.MoreAppClickListener5;
import com.telvebex.privategallery.album.NativeAdListener;
import com.telvebex.privategallery.album.NativeAdListener2;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.PrivateDataClickListener;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The private vault: a grid of the files hidden in Pictures/.hideGallery, opened after the PIN is
 * set or entered. Items open in PrivateViewActivity; a selection can be moved back to the gallery.
 * From API 30 the folder is read through a document-tree grant saved under "treeUri".
 */
public class ShowPrivateDataActivity extends BaseActivity {
    /**
     * Any message reloads the list (MessageDispatcher type 4). Replaced in onCreate by a handler
     * bound to the newest instance; PrivateViewActivity posts to it after an unhide.
     */
    public static Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Inflated and checked by hand in onCreate; every use of the list, the bars and the access
     * prompt goes through it.
     */
    public ActivityShowPrivateDataBinding binding;
    public MediaAdapter2 adapter;
    /**
     * Rows shown by the adapter; LoadMediaTask fills mediaList, which is then copied in here.
     */
    public final ArrayList items = new ArrayList();
    public final ArrayList mediaList = new ArrayList();
    /**
     * Replaced by MediaAdapter2's constructor, so it is not final.
     */
    public ArrayList selectedItems = new ArrayList();
    public boolean selectMode = false;
    public File hideDir;
    public Dialog dialog;
    public Dialog moreDialog;
    public int viewType;
    public GridLayoutManager layoutManager;
    public RelativeLayout nativeAdLayout;
    public FrameLayout nativeAdContainer;

    public ShowPrivateDataActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // Inflated without a parent, so the root's layout parameters are only resolved when
        // setContentView attaches it.
        View view = getLayoutInflater().inflate(R.layout.activity_show_private_data, null, false);

        // Looks up every required view; the first missing one is reported by its resource name.
        int id;
        // Stays null if any lookup breaks out of the block; 'id' then still holds the resource
        // that was not found.
        ActivityShowPrivateDataBinding viewBinding = null;
        findViews:
        {
            id = R.id.access_layout;
            LinearLayout accessLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (accessLayout == null) break findViews;
            id = R.id.btn_back_act;
            ImageView btnBackAct = (ImageView) ViewBindings.findChildViewById(view, id);
            if (btnBackAct == null) break findViews;
            id = R.id.frame;
            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frame == null) break findViews;
            id = R.id.img_more;
            ImageView imgMore = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgMore == null) break findViews;
            id = R.id.img_unhide;
            ImageView imgUnhide = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgUnhide == null) break findViews;
            id = R.id.iv_select_all;
            ImageView ivSelectAll = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivSelectAll == null) break findViews;
            id = R.id.no_data;
            LinearLayout noData = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (noData == null) break findViews;
            id = R.id.roundProgressBar;
            ProgressBar roundProgressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (roundProgressBar == null) break findViews;
            id = R.id.rv_private;
            RecyclerView rvPrivate = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (rvPrivate == null) break findViews;
            id = R.id.select_back;
            ImageView selectBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (selectBack == null) break findViews;
            id = R.id.selectCard;
            LinearLayout selectCard = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (selectCard == null) break findViews;
            id = R.id.toolbar;
            LinearLayout toolbar = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (toolbar == null) break findViews;
            id = R.id.top;
            FrameLayout top = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (top == null) break findViews;
            id = R.id.tv_total;
            TextView tvTotal = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotal == null) break findViews;
            id = R.id.tv_total_1;
            TextView tvTotal1 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTotal1 == null) break findViews;
            // Second constructor of the binding (ids in alphabetical order of their field names).
            viewBinding = new ActivityShowPrivateDataBinding((LinearLayout) view, accessLayout, btnBackAct, frame,
                    imgMore, imgUnhide, ivSelectAll, noData, roundProgressBar, rvPrivate, selectBack, selectCard,
                    toolbar, top, tvTotal, tvTotal1);
        }
        if (viewBinding == null) {
            // Raised after the block, so the error names the view that was missing, not the last
            // one in the list.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        binding = viewBinding;
        setContentView(view);

        Intergoogleads.googleinter_show(this, "ShowPrivateDataAct_onCreate");

        // The leading dot in the folder name keeps it out of ordinary folder listings; every
        // hidden file lives directly under it.
        hideDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), ".hideGallery");

        // Three columns match view mode 0; setGridColumns changes the span later.
        layoutManager = new GridLayoutManager(this, 3);
        RecyclerView recyclerView = (RecyclerView) binding.divider;
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds this same 'items' list, so reloads must change it in place for the
        // grid to see them.
        adapter = new MediaAdapter2(this, this, items);
        recyclerView.setAdapter(adapter);

        // Replaces the static handler so reload messages reach this instance.
        handler = new Handler(new MessageDispatcher(this, 4));

        // Must run after the binding is assigned, because every listener is attached to a binding
        // view.
        setClickListeners();

        nativeAdLayout = findViewById(R.id.add_lay);
        nativeAdContainer = binding.frame;
        // Config flags are compared against the exact string "yes".
        if (Globclass.Is_Show_Native_SHOWPRIVATE.equals("yes")) {
            nativeAdLayout.setVisibility(View.VISIBLE);
            if (Globclass.only_show_more_app_native_banner.equals("yes")) {
                // showMoreAppAd indexes the list, so it only runs when the list is present and
                // non-empty.
                if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    showMoreAppAd();
                }
            } else if (Globclass.isConnected(this)) {
                loadNativeAd(nativeAdContainer, Globclass.SHOWPRIVATE_NATIVE_BANNER);
            }
        } else {
            nativeAdLayout.setVisibility(View.GONE);
        }

        // Runs last, once the adapter exists, because the loader fills the list the adapter shows.
        loadPrivateMedia();

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "ShowPrivateDataAct_onCreate");
    }

    /**
     * Lists the hidden files. From API 30 this needs the saved tree grant; without it the access
     * prompt (PrivateDataClickListener 0) is shown instead and nothing is read.
     */
    public final void loadPrivateMedia() {
        if (Build.VERSION.SDK_INT >= 30 && !hasTreeAccess()) {
            // The container carries the access prompt (listener 0); the bottom bar and spinner are
            // hidden while it shows.
            binding.container.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);
            binding.progress.setVisibility(View.GONE);
            return;
        }
        binding.container.setVisibility(View.GONE);
        new LoadMediaTask(this, 1).execute(new Void[0]);
    }

    /**
     * True when "treeUri" is saved and a persisted read grant for it still exists.
     */
    public final boolean hasTreeAccess() {
        // A missing or empty value counts as never granted.
        String treeUri = PrefsManager.getInstance().getString3("treeUri");
        if (treeUri == null || treeUri.length() == 0) {
            return false;
        }
        // Compared as parsed Uris, so the text saved in onActivityResult must round-trip through
        // Uri.parse unchanged.
        Uri uri = Uri.parse(treeUri);
        List<UriPermission> permissions = getContentResolver().getPersistedUriPermissions();
        for (UriPermission permission : permissions) {
            // Only the read flag is needed to list files; a grant revoked in system settings no
            // longer appears here, so the prompt returns.
            if (permission.getUri().equals(uri) && permission.isReadPermission()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Wires the screen's buttons; called again after every reload of the list.
     */
    public final void setClickListeners() {
        // The index picks the action; index 0 starts the document-tree request that
        // onActivityResult answers with code 1111.
        binding.container.setOnClickListener(new PrivateDataClickListener(this, 0));
        binding.secondImage.setOnClickListener(new PrivateDataClickListener(this, 1));
        binding.fourthImage.setOnClickListener(new PrivateDataClickListener(this, 2));
        binding.firstImage.setOnClickListener(new PrivateDataClickListener(this, 3));
        binding.fifthImage.setOnClickListener(new PrivateDataClickListener(this, 4));
        binding.thirdImage.setOnClickListener(new PrivateDataClickListener(this, 5));
    }

    /**
     * Shows the selection bar in place of the toolbar, with the "selected / total" counts.
     */
    public final void showSelectionBar() {
        CommonHelper.setCountTextList(selectedItems, new StringBuilder(), " /", binding.titleText);
        CommonHelper.setCountTextList(items, new StringBuilder(), " ", binding.subtitleText);
        // In this binding 'toolbar' holds the selection card and 'list' the toolbar row.
        binding.toolbar.setVisibility(View.VISIBLE);
        binding.list.setVisibility(View.GONE);
    }

    /**
     * Leaves select mode: the rows lose their check marks and the toolbar comes back.
     */
    public final void exitSelectionMode() {
        selectMode = false;
        binding.toolbar.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);
        // A full redraw is needed so every visible cell drops its check mark, not just the changed
        // ones.
        adapter.notifyDataSetChanged();
    }

    /**
     * Name used by the select-all toggle when it clears the selection; same as exitSelectionMode.
     */
    public final void hideSelectMode() {
        exitSelectionMode();
    }

    /**
     * Mode 0 gives 3 columns, 1 gives 2, 2 gives 4, and any other value a single column. The
     * preference is written and the grid redrawn only when the mode changes.
     */
    public final void setGridColumns(int mode, GridLayoutManager layoutManager) {
        // A null manager only skips the span change; the mode can still be stored and redrawn.
        if (layoutManager != null) {
            int spanCount;
            if (mode == 0) {
                spanCount = 3;
            } else if (mode == 1) {
                spanCount = 2;
            } else if (mode == 2) {
                spanCount = 4;
            } else {
                spanCount = 1;
            }
            // The span is set even when the mode is unchanged, so a new manager always gets the
            // right column count.
            layoutManager.setSpanCount(spanCount);
        }
        // Skips the preference write and the full redraw when the mode is already current.
        if (adapter != null && adapter.viewType != mode) {
            adapter.viewType = mode;
            Utils.getInstance().setInt(this, "prefViewAsPrivateItem", mode);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Moves one hidden file back to folderPath (or to "Myfiles" on external storage when no
     * folder was recorded) and scans both paths. When the file cannot be renamed, its content is
     * copied from uriString into the gallery (Pictures/Gallery/UnHide) and the hidden document is
     * deleted. Runs on MoveFilesTask's worker thread, so it shows nothing itself.
     */
    public final void unhideFile(Context context, String sourcePath, String folderPath, String fileName, String uriString) {
        String destination = folderPath;
        // A null or empty folder means the original location is unknown; "Myfiles" on external
        // storage is used instead.
        if (destination == null || destination.equalsIgnoreCase("")) {
            File myFiles = new File(Environment.getExternalStorageDirectory(), "Myfiles");
            // If "Myfiles" cannot be created, the file simply stays hidden and nothing reports it.
            if (!myFiles.exists() && !myFiles.mkdirs()) {
                return;
            }
            destination = myFiles.getPath();
        }
        File source = new File(sourcePath);
        File destinationDir = new File(destination);
        // The mkdirs result is ignored; if it fails, renameTo fails too and the copy path below is
        // tried.
        if (!destinationDir.exists()) {
            destinationDir.mkdirs();
        }
        File target = new File(destinationDir, fileName);
        // renameTo returns false rather than throwing, for example across storage volumes or where
        // direct file access is refused.
        if (source.exists() && source.isFile() && source.renameTo(target)) {
            // The target is scanned so it shows in the gallery; the source is scanned so its old
            // index entry goes away.
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            MediaScannerConnection.scanFile(context, new String[]{source.getAbsolutePath()}, null, null);
            return;
        }
        // The MediaStore copy below needs API 29 (relative_path, is_pending).
        if (Build.VERSION.SDK_INT >= 29 && uriString != null) {
            exportToGallery(context, Uri.parse(uriString), fileName);
        }
    }

    /**
     * Copies the hidden item into a new MediaStore entry under Pictures/Gallery/UnHide (video
     * collection for video names, image collection otherwise) and, once the copy is published,
     * deletes the hidden document.
     */
    public final void exportToGallery(Context context, Uri source, String fileName) {
        // The name alone picks the collection, and the MIME type is fixed to mp4 or jpeg whatever
        // the real format is.
        boolean isVideo = PrivateViewActivity.isVideoFile(fileName);
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + "/Gallery/UnHide");
        contentValues.put("title", fileName);
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", isVideo ? "video/mp4" : "image/jpeg");
        // date_added is in seconds, datetaken in milliseconds.
        contentValues.put("date_added", System.currentTimeMillis() / 1000);
        contentValues.put("datetaken", System.currentTimeMillis());
        // A pending entry stays invisible to other apps until is_pending is set back to 0 after
        // the copy.
        contentValues.put("is_pending", 1);
        Uri collection = isVideo
                ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
                : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        // A null result means no entry was made; the hidden file is left untouched.
        Uri uri = context.getContentResolver().insert(collection, contentValues);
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
            is = context.getContentResolver().openInputStream(source);
            if (is == null) {
                return;
            }
            // 8 KiB chunks; read returns -1 at the end of the stream, which stops the loop.
            byte[] buffer = new byte[8 * 1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                fos.write(buffer, 0, length);
            }
            fos.flush();
            // Cleared so the update below changes only is_pending and rewrites no other column.
            contentValues.clear();
            contentValues.put("is_pending", 0);
            context.getContentResolver().update(uri, contentValues, null, null);
            // The hidden copy goes only after the new entry is published.
            DocumentsContract.deleteDocument(context.getContentResolver(), source);
        } catch (Exception e) {
            // Any failure is only logged; if it happens before deleteDocument, the hidden copy
            // stays in place.
            e.printStackTrace();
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
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Requests one native ad for the given unit id; NativeAdListener2 places the loaded ad into
     * the given frame.
     */
    public final void loadNativeAd(FrameLayout frameLayout, String id) {
        AdLoader adLoader = new AdLoader.Builder(this, id)
                .forNativeAd(new NativeAdListener2(this, frameLayout))
                .withAdListener(new NativeAdListener(this, id, 4))
                .build();
        Bundle extras = new Bundle();
        // AdMob reads this network extra to cap the content rating of the ads it serves.
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adLoader.loadAd(request);
    }

    /**
     * Shows the next entry of the remote more-apps list in the ad frame.
     */
    public final void showMoreAppAd() {
        View someView = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);
        ImageView iconImageView = someView.findViewById(R.id.app_icon);
        TextView titleTextView = someView.findViewById(R.id.app_title);
        TextView descTextView = someView.findViewById(R.id.app_des);
        Button installButton = someView.findViewById(R.id.button_action);
        nativeAdContainer.removeAllViews();
        nativeAdContainer.addView(someView);
        // The counter advances before use and wraps at the list size.
        Globclass.ad_counter++;
        // Example: with 3 entries, a counter of 2 becomes 3 and wraps to 0. The counter is static,
        // so the rotation carries on across screens.
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        int index = Globclass.ad_counter;
        // Glide refuses to start a load for a destroyed activity, so the icon is skipped when the
        // screen is closing.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(this).load(Firebase_remote_confing_class.moreapp_list.get(index).getAppIcon()).into(iconImageView);
        }
        titleTextView.setText(Firebase_remote_confing_class.moreapp_list.get(index).getAppName());
        descTextView.setText(Firebase_remote_confing_class.moreapp_list.get(index).getAppDescription());
        installButton.setText("Install");
        // The index is captured now, so a click opens the entry that is shown even if the counter
        // moves on.
        someView.setOnClickListener(new MoreAppClickListener5(this, index, 0));
        installButton.setOnClickListener(new MoreAppClickListener5(this, index, 1));
    }

    /**
     * Opens the link in whatever app handles it; if no app can, the error is only logged.
     */
    public final void openLink(Context context, String link) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1111 is the document-tree request of PrivateDataClickListener 0.
        if (requestCode == 1111 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri treeUri = data.getData();
            // Persisting the grant keeps it across restarts; hasTreeAccess looks for exactly this
            // grant.
            getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            PrefsManager.getInstance().putString2("treeUri", treeUri.toString());
            // Reloads at once, so the access prompt gives way to the list without reopening the
            // screen.
            loadPrivateMedia();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "ShowPrivateDataAct_onResume");
    }

    @Override
    public final void onBackPressed() {
        MainApp.mFirebaseAnalytics.logEvent("ShowPrivateDataAct_onBack", new Bundle());
        Intergoogleads.googleinter_show(this, "ShowPrivateDataAct_onBack");
        // With the selection bar showing, back only clears the selection.
        if (binding.toolbar.getVisibility() == View.VISIBLE) {
            // The selection is cleared before exitSelectionMode redraws, so no cell keeps its
            // check mark.
            adapter.clearSelection();
            exitSelectionMode();
        } else {
            super.onBackPressed();
        }
    }
}
