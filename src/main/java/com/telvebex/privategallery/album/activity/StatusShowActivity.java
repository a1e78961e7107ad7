/*
 * Shows a full-screen pager over a list of status entries restored from a JSON string in
 * preferences, with back, download and share buttons whose visibility follows the current entry.
 * onCreate validates the layout and builds the binding. It then restores the list and either
 * finishes when the list is null or empty, or sets up MediaPagerAdapter at the position passed in
 * the intent. updateStatusView refreshes the title and the button pair for currentPosition. The
 * page-change, pull-back and click listeners each receive this activity. The instance and the
 * binding are kept in static fields set during onCreate.
 */
package com.telvebex.privategallery.album.activity;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.PullBackFrame;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.ViewPagerFixed;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;
import com.telvebex.privategallery.album.model.LatestStatusModel;
import com.telvebex.privategallery.album.StatusShowBinding;
import com.telvebex.privategallery.album.FileHider;
import com.telvebex.privategallery.album.CommonHelper;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.MediaPagerAdapter;
import com.telvebex.privategallery.album.PageChangeListener2;
import com.telvebex.privategallery.album.PullBackCallback2;
import com.telvebex.privategallery.album.StatusClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StatusShowActivity extends PreviewBaseActivity {
    /**
     * Set in onCreate and never cleared here, so it refers to the most recently created instance.
     */
    public static StatusShowActivity instance;
    public static StatusShowBinding binding;
    /**
     * Untyped list of LatestStatusModel, cast at each use. It stays null unless onCreate restores
     * a non-empty list.
     */
    public ArrayList statusList;

    /**
     * Index into statusList. It must stay within the list's bounds, because onCreate and
     * updateStatusView index the list with it without a check.
     */
    public int currentPosition = 0;
    public File currentFile;
    public FileHider mediaHelper;
    /**
     * Prefix for paths of saved copies; the trailing slash lets a file name be appended directly.
     */
    public final String savedStatusesDir = WpStatusesUtils.SavedStatusesPath + "/";

    /**
     * Returns the DATA column of the first row, or null when the query gives no cursor or no rows.
     * If the query or the read throws, the cursor is closed and the selection argument itself is
     * returned in place of a path.
     */
    public static String getDataColumn(Context context, android.net.Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.MediaColumns.DATA;
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                String string = cursor.getString(index);
                // On the success path the cursor is closed before the value is returned.
                cursor.close();
                return string;
            }
        } catch (Throwable th) {
            if (cursor != null) cursor.close();
            return selection;
        }
        // Reached when there was no cursor or the cursor was empty. An empty cursor is closed and
        // null is returned; if close throws, the selection is returned instead.
        if (cursor == null) return null;
        try {
            cursor.close();
        } catch (Throwable th) {
            return selection;
        }
        return null;
    }

    /**
     * Refreshes the title and buttons for currentPosition. Saved statuses show the share button and
     * hide download; anything else hides it and shows download. An entry with a null path only
     * shows a toast, leaving the previous currentFile in place.
     */
    public void updateStatusView() {
        if (((LatestStatusModel) this.statusList.get(this.currentPosition)).getFilePath() != null) {
            this.currentFile = new File(((LatestStatusModel) this.statusList.get(this.currentPosition)).getFilePath());
            binding.tvLastModify.setText(((LatestStatusModel) this.statusList.get(this.currentPosition)).getFileName());

            File savedFile = new File(this.savedStatusesDir + ((LatestStatusModel) this.statusList.get(this.currentPosition)).getFileName());
            // hasTask on the entry's file name decides the button pair. If true, close is shown,
            // resolutionly is hidden and the method returns early; if false, the reverse happens.
            if (this.mediaHelper.hasTask(((LatestStatusModel) this.statusList.get(this.currentPosition)).getFileName())) {
                ((ImageView) binding.close).setVisibility(View.VISIBLE);
                ((ImageView) binding.resolutionly).setVisibility(View.GONE);
                return;
            }
            ((ImageView) binding.close).setVisibility(View.GONE);
            ((ImageView) binding.resolutionly).setVisibility(View.VISIBLE);

        } else {
            // In this branch the title also keeps its previous text.
            Toast.makeText(getApplicationContext(), getString(R.string.txt_file_not_found), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBackPressed() {
        // An interstitial is requested after the default back handling, through the shared
        // Intergoogleads counters that SplashActivity resets.
        super.onBackPressed();
        MainApp.mFirebaseAnalytics.logEvent("StatusShowAct_onBack", new Bundle());
        Intergoogleads.googleinter_show(this, "StatusShowAct_onBack");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both system bars are set to the same fixed color before inflation, whatever the app
        // theme is.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.themeblackcolor));
        getWindow().setStatusBarColor(getResources().getColor(R.color.themeblackcolor));
        View view = getLayoutInflater().inflate(R.layout.activity_status_show, null, false);
        ImageView imgBack = ViewBindings.findChildViewById(view, R.id.img_back);
        ImageView imgDownload = ViewBindings.findChildViewById(view, R.id.img_download);
        ImageView imgShare = ViewBindings.findChildViewById(view, R.id.img_share);
        LinearLayout llTopBar = ViewBindings.findChildViewById(view, R.id.ll_top_bar);
        PullBackFrame pullBackFrame = ViewBindings.findChildViewById(view, R.id.pull_back_frame);
        TextView txtName = ViewBindings.findChildViewById(view, R.id.txt_name);
        ViewPagerFixed viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
        View viewStatus = ViewBindings.findChildViewById(view, R.id.view_status);
        // The exception names the first missing view in lookup order, so later missing views are
        // not reported until the earlier ones exist.
        int missingId = 0;
        if (imgBack == null) {
            missingId = R.id.img_back;
        } else if (imgDownload == null) {
            missingId = R.id.img_download;
        } else if (imgShare == null) {
            missingId = R.id.img_share;
        } else if (llTopBar == null) {
            missingId = R.id.ll_top_bar;
        } else if (pullBackFrame == null) {
            missingId = R.id.pull_back_frame;
        } else if (txtName == null) {
            missingId = R.id.txt_name;
        } else if (viewPager == null) {
            missingId = R.id.viewPager;
        } else if (viewStatus == null) {
            missingId = R.id.view_status;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        RelativeLayout root = (RelativeLayout) view;
        // Slots: close = share (shown once saved), resolutionly = download, tvResolution = back.
        binding = new StatusShowBinding(root, imgShare, imgDownload, imgBack, llTopBar, pullBackFrame, root, txtName,
                viewPager, viewStatus);
        setContentView(root);
        // The static fields are assigned only after validation has passed and the content view is
        // set.
        instance = this;
        this.mediaHelper = new FileHider(this);
        Intergoogleads.googleinter_show(StatusShowActivity.this, "StatusShowAct_onCreate");
        binding.rootView.getLayoutParams().height = Utils.getStatusBarHeight(this);
        // The list comes from the "arraylistimg" preference string. The TypeToken keeps the
        // element type, so entries come back as LatestStatusModel objects.
        ArrayList<LatestStatusModel> restoredStatuses = (ArrayList) ((Gson) new Gson()).fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString("arraylistimg", ""), new TypeToken<List<LatestStatusModel>>() {}.getType());

        // Defaults to 0 when the intent carries no position.
        currentPosition = getIntent().getIntExtra("position", 0);

        // A null or empty list finishes the screen at once, and statusList then stays null.
        if (restoredStatuses == null || restoredStatuses.isEmpty()) {
            finish();
        } else {
            statusList = restoredStatuses;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            MediaPagerAdapter adapter = new MediaPagerAdapter(this.statusList, supportFragmentManager, 0);
            ((ViewPagerFixed) binding.txtOk).setAdapter(adapter);
            ((ViewPagerFixed) binding.txtOk).setCurrentItem(currentPosition);
            // Called directly here because the page-change listener is attached only after
            // setCurrentItem, so the first page would not otherwise update the title and buttons.
            updateStatusView();
            ((ViewPagerFixed) binding.txtOk).setOnPageChangeListener(new PageChangeListener2(this));
        }
        // After finish(), returns here so that no listeners are wired and no list index is read.
        if (statusList == null) return;
        ((PullBackFrame) binding.tvName).setCallback(new PullBackCallback2(this));
        binding.tvResolution.setOnClickListener(new StatusClickListener(this, 0));
        ((ImageView) binding.close).setOnClickListener(new StatusClickListener(this, 1));
        if (this.statusList != null) {
            // Repeats only the download-button half of the hasTask check in updateStatusView.
            if (this.mediaHelper.hasTask(((LatestStatusModel) this.statusList.get(currentPosition)).getFileName())) {
                ((ImageView) binding.resolutionly).setVisibility(View.GONE);
            } else {
                ((ImageView) binding.resolutionly).setVisibility(View.VISIBLE);
            }
        }
        ((ImageView) binding.resolutionly).setOnClickListener(new StatusClickListener(this, 2));
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusShowAct_onCreate");
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusShowAct_onResume");
    }
}
