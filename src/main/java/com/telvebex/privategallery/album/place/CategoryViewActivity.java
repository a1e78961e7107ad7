/*
 * Shows cached media groups in a three-column grid, leaving out groups whose files are gone from
 * disk, with an optional ad area above. onCreate sets the header's visibility from an intent
 * extra. It then uses global flags to choose between a rotating more-app banner and a loaded
 * native ad. Last, it builds a CategoryAdapter from a filtered copy of
 * WhatsAppStatusFragment.sharedCache. onResume checks a static flag set by DataDisplayActivity and
 * runs an ActionRunnable once when the flag is set.
 */
package com.telvebex.privategallery.album.place;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.ActionRunnable;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.BackClickListener;
import com.telvebex.privategallery.album.HandlerCallback;
import com.telvebex.privategallery.album.NativeAdListener;
import com.telvebex.privategallery.album.MoreAppClickListener4;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.NativeAdListener2;
import com.telvebex.privategallery.album.CategoryAdapter;
import com.telvebex.privategallery.album.WhatsAppStatusFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class CategoryViewActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; each onCreate replaces it with a new Handler wired to a
     * HandlerCallback for that activity.
     */
    public static Handler handler = new Handler();
    public static boolean pendingRefresh = false;

    public LinearLayout adLayout;
    public FrameLayout adFrame;
    public RecyclerView recyclerView;
    public CategoryAdapter adapter;
    public LinearLayout noDataLayout;
    public LinearLayout headerLayout;
    public RelativeLayout addLayout;

    public CategoryViewActivity() {
        super(0);
    }

    public final void loadNativeAd(FrameLayout frameLayout, String my_ca) {
        // The AdLoader hands the native ad to a NativeAdListener2 built for the target frame, and
        // its ad events to a NativeAdListener given the same ad unit string.
        AdLoader adLoader = new AdLoader.Builder(this, my_ca)
                .forNativeAd(new NativeAdListener2(this, frameLayout))
                .withAdListener(new NativeAdListener(this, my_ca, 0))
                .build();


        // The content rating from Globclass is sent as an AdMob network extra under the
        // max_ad_content_rating key.
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adLoader.loadAd(request);
    }

    /**
     * Opens the URL with a VIEW intent; with no app for it, the catch block sends it through a
     * chooser, which tells the user that no app can open it.
     */
    public final void openUrl(Context dContext, String Url) {
        try {
            dContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Url)));
        } catch (ActivityNotFoundException e2) {
            e2.printStackTrace();
            dContext.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse(Url)), null));
        }
    }

    /**
     * Needs a non-empty moreapp_list, which onCreate checks before calling; each call shows the
     * next entry in the rotation.
     */
    public final void showNativeBanner() {
        View smallLayout = getLayoutInflater().inflate(R.layout.small_native_banner_clone, null);

        ImageView appIcon = smallLayout.findViewById(R.id.app_icon);
        TextView appName = smallLayout.findViewById(R.id.app_title);
        TextView appDesc = smallLayout.findViewById(R.id.app_des);
        Button installButton = smallLayout.findViewById(R.id.button_action);

        // Clearing the frame first means repeated calls leave only one banner view in it.
        adFrame.removeAllViews();
        adFrame.addView(smallLayout);
        // Advances the shared rotation index before use and wraps it to zero when it reaches the
        // list size. For example, with three apps and a counter of 2, it becomes 3, resets to 0,
        // and entry 0 is shown.
        Globclass.ad_counter++;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        int counter = Globclass.ad_counter;
        // Only the Glide icon load is guarded against a destroyed or finishing activity; the text
        // and click listeners are set in either case.
        if (!this.isDestroyed() && !this.isFinishing()) {
            Glide.with(this).load(Firebase_remote_confing_class.moreapp_list.get(counter).getAppIcon()).into(appIcon);
        }
        appName.setText(Firebase_remote_confing_class.moreapp_list.get(counter).getAppName());
        appDesc.setText(Firebase_remote_confing_class.moreapp_list.get(counter).getAppDescription());
        installButton.setText("Install");
        // Both listeners get the same index; the last argument tells the whole-card click apart
        // from the install-button click.
        smallLayout.setOnClickListener(new MoreAppClickListener4(this, counter, 0));
        installButton.setOnClickListener(new MoreAppClickListener4(this, counter, 1));
    }


    // Keeps only the entries that still have at least one media file present on disk
    public final HashMap filterExistingMedia(HashMap originalMap) {
        // Builds a new map with new lists per key and leaves originalMap untouched, though the
        // MediaModel objects themselves are shared. Example: key A with two items, one deleted,
        // maps to a one-item list, while key B, with both files deleted, is left out.
        HashMap filteredMap = new HashMap();

        // The map uses raw types: keys must be Strings and values ArrayList<MediaModel>, or the
        // casts throw ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) originalMap.entrySet()) {
            String key = (String) entry.getKey();

            ArrayList<MediaModel> originalList = (ArrayList<MediaModel>) entry.getValue();
            ArrayList<MediaModel> existingMedia = new ArrayList<>();

            for (MediaModel media : originalList) {
                File file = new File(media.getFilePath());

                if (file.exists()) {
                    existingMedia.add(media);
                }
            }

            if (!existingMedia.isEmpty()) {
                filteredMap.put(key, existingMedia);
            }
        }

        return filteredMap;
    }



    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // This runs after super.onBackPressed, so the event is logged even while the activity
        // finishes.
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics,"CategoryAct_onBack");

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utils.themeCheck(this);

        setContentView(R.layout.placeview_activity);


        MainApp.mFirebaseAnalytics.logEvent("CategoryAct_onCreate", new Bundle());


        headerLayout = findViewById(R.id.headerview);
        noDataLayout = findViewById(R.id.no_data);
        adLayout = findViewById(R.id.adview);



        // The header is shown only when the caller passed onfragment as true; a missing extra
        // defaults to false and hides it.
        if (getIntent().getBooleanExtra("onfragment", false)) {
            headerLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.GONE);
        }

        addLayout = findViewById(R.id.add_lay);
        adFrame = findViewById(R.id.frame);


        // Both flags are compared to the exact string yes, so any other value, including a
        // different letter case, takes the other branch.
        if (Globclass.Is_Show_Native_Categoryact.equals("yes")) {
            addLayout.setVisibility(View.VISIBLE);

            if (Globclass.Is_Show_only_Moreapp_Categoryact.equals("yes")) {

                // showNativeBanner indexes into moreapp_list, so it runs only when the list exists
                // and has entries; otherwise nothing is put into the frame even though addLayout
                // is visible.
                if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0) {
                    showNativeBanner();
                }
            } else {

                // A native ad load is tried only when a connection is present.
                if(Globclass.isConnected(CategoryViewActivity.this))
                {
                    loadNativeAd(adFrame, Globclass.CATEGORY_NATIVE_BANNER);
                }
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }



        handler = new Handler(new HandlerCallback(this));

        ImageView backView = findViewById(R.id.btn_back_act);
        backView.setOnClickListener(new BackClickListener(this,1));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter gets the filtered copy, so groups with no remaining files on disk do not
        // appear in the grid.
        adapter = new CategoryAdapter(filterExistingMedia(WhatsAppStatusFragment.sharedCache), this);
        recyclerView.setAdapter(adapter);
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The flag is cleared before the action is posted, so one return from DataDisplayActivity
        // triggers it only once.
        if (DataDisplayActivity.backPressed) {
            DataDisplayActivity.backPressed = false;
            runOnUiThread(new ActionRunnable(this,8));
        }
    }


}
