/*
 * Shows the app's trashed media in a three-column grid where items can be selected, with a header
 * that switches between a select prompt and totals, and an ad slot above. On API 30 and up the
 * list is filled by a task run on the single-thread executor; on older versions it is read
 * straight from a hidden ".TRASH" folder on external storage. Deleting the selection goes through
 * a MediaStore delete request started with request code 1111. onActivityResult catches that
 * result, closes the progress dialog, resets the header and schedules a refresh. The adapter
 * receives the activity itself, so it can reach trashItems and selectedItems, which hold the list
 * and the current selection.
 */
package com.telvebex.privategallery.album.Recyclebin;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.Admoreappdata;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.ClickDispatcher;
import com.telvebex.privategallery.album.MessageDispatcher;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.MediaStoreHelper;
import com.telvebex.privategallery.album.MultiTaskRunnable3;
import com.telvebex.privategallery.album.MoreAppClickListener7;
import com.telvebex.privategallery.album.RefreshTask2;
import com.telvebex.privategallery.album.ScrollListener3;
import com.telvebex.privategallery.album.NativeAdCallback;
import com.telvebex.privategallery.album.TrashAdapter;
import com.telvebex.privategallery.album.SelectClickListener;
import com.telvebex.privategallery.album.MediaItem3;
import com.telvebex.privategallery.album.NativeAdListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TrashActivity extends BaseActivity {
    public ImageView selectBack;
    public CustomeScrollRecyclerView recyclerView;
    public ImageView selectAllIcon;
    public TextView totalText;
    public LinearLayout restoreLayout;
    public LinearLayout deleteLayout;
    public LinearLayout selectLayout;
    public LinearLayout noDataLayout;
    public TrashAdapter adapter;
    public ImageView scrollToTopButton;
    /**
     * Public and static, so code holding no reference to this activity can post to it; onCreate
     * replaces it with a handler whose messages go to MessageDispatcher.
     */
    public static Handler messageHandler = new Handler();
    /**
     * Made non-cancelable in showProgressDialog, so only requestTrashAction(0) or onActivityResult
     * close it.
     */
    public Dialog progressDialog;
    public RelativeLayout addLayout;
    public LinearLayout adView;
    public FrameLayout adFrame;
    public TextView selectText;
    public TextView totalTextAlt;
    /**
     * Backing list handed to TrashAdapter, so it must be changed in place and never reassigned;
     * both loaders clear it before refilling.
     */
    public final ArrayList<MediaItem3> trashItems = new ArrayList<>();
    /**
     * Current selection; back press clears it first, and requestTrashAction turns each entry's
     * second field into a content Uri.
     */
    public final ArrayList<MediaItem3> selectedItems = new ArrayList<>();
    /**
     * One worker thread, so queued refreshes run one at a time in the order they were submitted.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TrashActivity() {
        super(0);
    }

    public final void loadNativeAd(final FrameLayout frameLayout, String str) {
        // NativeAdCallback receives the target frame to fill; NativeAdListener gets the ad unit id
        // and the code 6.
        AdLoader build = new AdLoader.Builder((Context) this, str).forNativeAd(new NativeAdCallback(this, frameLayout)).withAdListener(new NativeAdListener(this, str, 6)).build();
        Bundle bundle = new Bundle();
        // Passes the shared content-rating limit to AdMob as a network extra on this request only.
        bundle.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        AdRequest build2 = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, bundle).build();
        build.loadAd(build2);
    }

    public final void showMoreAppBanner() {
        View inflate = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.app_icon);
        TextView textView = (TextView) inflate.findViewById(R.id.app_title);
        TextView textView2 = (TextView) inflate.findViewById(R.id.app_des);
        Button button = (Button) inflate.findViewById(R.id.button_action);
        // Clears the frame first so repeated calls replace the banner instead of stacking views.
        adFrame.removeAllViews();
        adFrame.addView(inflate);
        // The shared counter moves forward before it is read and wraps to 0 on reaching the list
        // size. With 3 apps and the counter at 2 it goes to 3 and resets to 0; starting from 0 it
        // shows index 1. An empty list is never passed here, because onCreate checks the size
        // first.
        Globclass.ad_counter++;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        int i = Globclass.ad_counter;
        // Glide is skipped once the activity is finishing or destroyed; the text fields are still
        // filled.
        if (!isDestroyed() && !this.isFinishing()) {
            Glide.with(this).load(Firebase_remote_confing_class.moreapp_list.get(i).getAppIcon()).into(imageView);
        }
        textView.setText(Firebase_remote_confing_class.moreapp_list.get(i).getAppName());
        textView2.setText(Firebase_remote_confing_class.moreapp_list.get(i).getAppDescription());
        button.setText("Install");
        // Both listeners get the same app index; the trailing 0 or 1 tells the whole-banner click
        // apart from the button click.
        inflate.setOnClickListener(new MoreAppClickListener7(this, i, 0));
        button.setOnClickListener(new MoreAppClickListener7(this, i, 1));
    }

    public final void refreshTrashList() {
        // Clears synchronously before the background task is queued, so the grid is empty until
        // the task reports back.
        trashItems.clear();
        MultiTaskRunnable3 task = new MultiTaskRunnable3(this, 7);
        executor.execute(task);
    }

    public final void openUrl(Context context, String str) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // If no activity handles the link directly, the same VIEW intent is retried through a
            // system chooser.
            context.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(str)), null));
        }
    }

    /**
     * Any i other than 0 takes the second branch, which calls MediaStore directly and leaves the
     * progress dialog as it is. Branch 0 first closes the dialog and builds the request through
     * MediaStoreHelper.
     */
    public final void requestTrashAction(int i) {
        ArrayList<Uri> arrayList = new ArrayList<>();
        Iterator<MediaItem3> it = selectedItems.iterator();
        while (it.hasNext()) {
            arrayList.add(Uri.parse(it.next().second));
        }
        if (i == 0) {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Delete requests need API 30 or later; an empty selection or an older device only
            // gets the error toast.
            if (Build.VERSION.SDK_INT >= 30 && !arrayList.isEmpty()) {
                PendingIntent createDeleteRequest = MediaStoreHelper.createDeleteRequest(getContentResolver(), arrayList);
                try {
                    // Code 1111 is the value onActivityResult checks for.
                    startIntentSenderForResult(createDeleteRequest.getIntentSender(), 1111, null, 0, 0, 0);
                } catch (IntentSender.SendIntentException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), 0).show();
            }
        } else if (Build.VERSION.SDK_INT >= 30 && !arrayList.isEmpty()) {
            PendingIntent createDeleteRequest2 = MediaStore.createDeleteRequest(getContentResolver(), arrayList);
            try {
                startIntentSenderForResult(createDeleteRequest2.getIntentSender(), 1111, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(getApplicationContext(), getString(R.string.something_went_wrong), 0).show();
        }
    }

    public final void showProgressDialog() {
        this.progressDialog = new Dialog((Context) this);
        // -2 is WRAP_CONTENT in both directions, so the window shrinks to fit the progress layout.
        this.progressDialog.getWindow().setLayout(-2, -2);
        WindowUtils.setWindowBackground(this.progressDialog.getWindow(), 0);
        this.progressDialog.setContentView(R.layout.progress_dialog);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
    }

    /**
     * Reads the trash folder directly and runs on the calling thread; onCreate uses it only below
     * API 30.
     */
    public final void loadTrashFiles() {
        trashItems.clear();
        File file = new File(Environment.getExternalStorageDirectory(), ".TRASH");
        if (file.exists() && file.isDirectory()) {
            File[] listFiles = file.listFiles();
            // listFiles returns null on an I/O or permission error; in that case the adapter is
            // not notified.
            if (listFiles != null) {
                for (File path : listFiles) {
                    // For each file, MediaItem3 takes the file name, the path stored in prefs
                    // under "<name>_realpath", and the trash path. A file named a.jpg looks up the
                    // key "a.jpg_realpath".
                    if (!TextUtils.isEmpty(path.getPath()) && !TextUtils.isEmpty(path.getName())) {
                        trashItems.add(new MediaItem3(path.getName(), PrefsManager.getInstance().getString3(path.getName() + "_realpath"), path.getPath()));
                    }
                }
                // An empty folder shows the no-data view and hides the ad view; this method never
                // sets them back to visible.
                if (trashItems.size() <= 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    adView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Result 0 is RESULT_CANCELED: the user declined, so only the dialog is closed and the
        // selection stays.
        if (i == 1111 && i2 == 0) {
            Dialog dialog = progressDialog;
            if (dialog != null && dialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        // Result -1 is RESULT_OK. The header goes back to the select prompt, and RefreshTask2 runs
        // 500 ms later on a handler for the current thread's looper.
        if (i == 1111 && i2 == -1) {
            Dialog dialog2 = progressDialog;
            if (dialog2 != null && dialog2.isShowing()) {
                progressDialog.dismiss();
            }
            selectText.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.GONE);
            selectAllIcon.setVisibility(View.GONE);
            totalTextAlt.setVisibility(View.GONE);
            new Handler().postDelayed(new RefreshTask2(this, 1), 500L);
        }
    }

    @Override
    public final void onBackPressed() {
        // The flag is set on every back press, including one that only clears the selection.
        MediaDisplayActivity.isBackPressed = true;
        // The first back press with items selected leaves selection mode and keeps the activity
        // open; only a back press with nothing selected leaves the screen.
        if (!selectedItems.isEmpty()) {
            selectedItems.clear();
            adapter.notifyDataSetChanged();
            selectText.setVisibility(View.VISIBLE);
            totalText.setVisibility(View.GONE);
            totalTextAlt.setVisibility(View.GONE);
            selectAllIcon.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
        // Logged on both paths, after super.onBackPressed may already have started finishing the
        // activity.
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "TrashAct_onBack");
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs before setContentView so the theme applies to the inflated layout.
        Utils.themeCheck(this);
        setContentView(R.layout.activity_trash);
        MainApp.mFirebaseAnalytics.logEvent("TrashAct_onCreate", new Bundle());
        selectBack = (ImageView) findViewById(R.id.select_back);
        totalText = (TextView) findViewById(R.id.tv_total);
        totalTextAlt = (TextView) findViewById(R.id.tv_total_1);
        selectAllIcon = (ImageView) findViewById(R.id.iv_select_all);
        selectText = (TextView) findViewById(R.id.tv_selecttext);
        selectLayout = (LinearLayout) findViewById(R.id.select_layout);
        deleteLayout = (LinearLayout) findViewById(R.id.ll_delete);
        restoreLayout = (LinearLayout) findViewById(R.id.ll_restore);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data);
        scrollToTopButton = (ImageView) findViewById(R.id.scrollToTopButton);
        addLayout = (RelativeLayout) findViewById(R.id.add_lay);
        adFrame = (FrameLayout) findViewById(R.id.frame);
        adView = (LinearLayout) findViewById(R.id.adview);
        // The remote flags are compared with "yes" exactly. The more-app banner needs a non-empty
        // list, and the native ad needs a network connection; if either is missing, the ad layout
        // stays visible but empty.
        if (Globclass.Is_Show_Native_Trashact.equals("yes")) {
            addLayout.setVisibility(View.VISIBLE);
            if (Globclass.Is_Show_only_Moreapp_Trashact.equals("yes")) {
                List<Admoreappdata> list = Firebase_remote_confing_class.moreapp_list;
                if (list != null && list.size() > 0) {
                    showMoreAppBanner();
                }
            } else if (Globclass.isConnected(this)) {
                loadNativeAd(adFrame, Globclass.TRASH_NATIVE_BANNER);
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }
        CustomeScrollRecyclerView customeScrollRecyclerView = (CustomeScrollRecyclerView) findViewById(R.id.recyclerView);
        this.recyclerView = customeScrollRecyclerView;
        customeScrollRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Created before either loader runs, because loadTrashFiles and the background refresh
        // both notify it.
        TrashAdapter trashAdapter = new TrashAdapter(this, this, trashItems);
        this.adapter = trashAdapter;
        this.recyclerView.setAdapter(trashAdapter);
        this.recyclerView.addOnScrollListener(new ScrollListener3(this));
        this.scrollToTopButton.setOnClickListener(new ClickDispatcher(this, 7));
        this.selectBack.setOnClickListener(new SelectClickListener(this, 0));
        this.selectAllIcon.setOnClickListener(new SelectClickListener(this, 1));
        // Replaces the static handler each time the activity is created, so messages go to this
        // instance's dispatcher.
        messageHandler = new Handler(new MessageDispatcher(this, 6));
        // API 30 and up loads through the executor task; older versions read the trash folder
        // directly on the main thread.
        if (Build.VERSION.SDK_INT >= 30) {
            refreshTrashList();
        } else {
            loadTrashFiles();
        }
    }
}
