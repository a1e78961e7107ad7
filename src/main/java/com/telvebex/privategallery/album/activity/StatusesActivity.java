/*
 * Builds a screen with two swipeable tabs, one holding a RefreshFlags fragment and one a
 * SavedStatusesFragment, with an optional ad strip above them. onCreate inflates the layout and
 * checks that every required view exists. It then uses the string switches in Globclass to decide
 * whether the strip shows a more-app banner drawn from the remote-config list, a native ad loaded
 * through the Google Mobile Ads AdLoader, or nothing. The activity and a message handler are
 * exposed through static fields assigned in onCreate. A back press asks Intergoogleads for an
 * interstitial.
 */
package com.telvebex.privategallery.album.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.MessageDispatcher;
import com.telvebex.privategallery.album.MoreAppClickListener6;
import com.telvebex.privategallery.album.NativeAdListener;
import com.telvebex.privategallery.album.NativeAdListener2;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.PageChangeListener3;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.RefreshFlags;
import com.telvebex.privategallery.album.SavedStatusesFragment;
import com.telvebex.privategallery.album.SetLanguageBinding;
import com.telvebex.privategallery.album.TabClickListener2;
import com.telvebex.privategallery.album.TabPagerAdapter;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.constant.WpStatusesUtils;

public class StatusesActivity extends BaseActivity {
    /**
     * Points at the most recently created StatusesActivity; onCreate assigns it and nothing in
     * this class clears it.
     */
    public static StatusesActivity instance;
    public RefreshFlags recentFragment; // recent tab fragment
    public SetLanguageBinding binding;
    public SavedStatusesFragment savedFragment; // saved tab fragment
    /**
     * Overwritten on every onCreate by a Handler whose messages go to a MessageDispatcher built
     * with this activity and 5.
     */
    public static Handler handler = new Handler();
    /**
     * Set to true by onBackPressed; nothing in this class sets it back to false.
     */
    public static boolean backPressed = false;

    /**
     * Both are looked up with findViewById after setContentView. addLayout is the whole ad strip
     * that is shown or hidden, and adFrame is the container whose children are replaced by the
     * banner or native ad.
     */
    public RelativeLayout addLayout;
    public FrameLayout adFrame;

    public StatusesActivity() {
        super(0);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);

        // Inflated without a parent so the view tree can be checked before setContentView installs
        // it.
        View view = getLayoutInflater().inflate(R.layout.activity_statuses, null, false);
        FrameLayout frame = ViewBindings.findChildViewById(view, R.id.frame);
        ImageView imgBack = ViewBindings.findChildViewById(view, R.id.img_back);
        ImageView imgWhatsapp = ViewBindings.findChildViewById(view, R.id.img_whatsapp);
        TextView txtRecent = ViewBindings.findChildViewById(view, R.id.txt_recent);
        TextView txtSaved = ViewBindings.findChildViewById(view, R.id.txt_saved);
        ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.view_pager);

        // the first required view that is missing from the layout is reported
        int missingId = 0;
        // add_lay, exit_ad_txt, ll_tab, rl_tab and toolbar are only checked for presence and are
        // not passed to the binding.
        if (ViewBindings.findChildViewById(view, R.id.add_lay) == null) {
            missingId = R.id.add_lay;
        } else if (ViewBindings.findChildViewById(view, R.id.exit_ad_txt) == null) {
            missingId = R.id.exit_ad_txt;
        } else if (frame == null) {
            missingId = R.id.frame;
        } else if (imgBack == null) {
            missingId = R.id.img_back;
        } else if (imgWhatsapp == null) {
            missingId = R.id.img_whatsapp;
        } else if (ViewBindings.findChildViewById(view, R.id.ll_tab) == null) {
            missingId = R.id.ll_tab;
        } else if (ViewBindings.findChildViewById(view, R.id.rl_tab) == null) {
            missingId = R.id.rl_tab;
        } else if (ViewBindings.findChildViewById(view, R.id.toolbar) == null) {
            missingId = R.id.toolbar;
        } else if (txtRecent == null) {
            missingId = R.id.txt_recent;
        } else if (txtSaved == null) {
            missingId = R.id.txt_saved;
        } else if (viewPager == null) {
            missingId = R.id.view_pager;
        }
        // Android resource IDs are never 0, so 0 means every checked view was found.
        if (missingId != 0) {
            // The message carries the full resource name of the first missing view, for example
            // one ending in :id/view_pager when only the pager is absent.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        // The cast relies on the layout's root being a LinearLayout; any other root throws
        // ClassCastException here.
        LinearLayout rootLayout = (LinearLayout) view;
        // Later code uses the binding's fields under their own names, and languageList is cast to
        // ViewPager wherever it is used.
        binding = new SetLanguageBinding(rootLayout, frame, imgBack, imgWhatsapp, txtRecent, txtSaved, viewPager);
        setContentView(rootLayout);

        MainApp.mFirebaseAnalytics.logEvent("StatusesAct_onCreate", new Bundle());

        //**********************************Native**********************
        addLayout = (RelativeLayout) findViewById(R.id.add_lay);
        adFrame = (FrameLayout) findViewById(R.id.frame);
        // There are three outcomes. A switch other than "yes" hides the strip. "yes" together with
        // only_show_more_app_native_banner set to "yes" shows a banner only when the remote list
        // has entries, so an empty list leaves the strip visible with nothing added to adFrame.
        // Otherwise a native ad is requested only while a network is connected or connecting.
        if (Globclass.Is_Show_Native_STATUS.equals("yes")) {
            addLayout.setVisibility(View.VISIBLE);
            if (Globclass.only_show_more_app_native_banner.equals("yes")){
                // The null and size guard matters because showMoreAppBanner indexes the list
                // without checking it.
                if (Firebase_remote_confing_class.moreapp_list != null && Firebase_remote_confing_class.moreapp_list.size() > 0){
                    showMoreAppBanner();
                }
            }else {
                if (Globclass.isConnected(this)) {
                    loadNativeAd(adFrame, Globclass.STATUS_NATIVE_BANNER);
                }
            }
        } else {
            addLayout.setVisibility(View.GONE);
        }
        // Both statics are reassigned only after the ad setup above, so an exception thrown by the
        // layout check leaves them at their previous values.
        handler = new Handler(new MessageDispatcher(this, 5));
        instance = this;
        WpStatusesUtils.mkDir();

        recentFragment = new RefreshFlags();
        savedFragment = new SavedStatusesFragment();

        // Pages are added as parallel fragment and title lists, so index 0 is the recent tab and
        // index 1 the saved tab, and the two lists must keep the same length and order. The
        // offscreen limit of 2 set afterwards covers both pages, so the pager keeps both fragments
        // rather than destroying the one off screen.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), 2);
        String recentTitle = getResources().getString(R.string.txt_recent);
        adapter.fragments.add(recentFragment);
        adapter.titles.add(recentTitle);
        String savedTitle = getResources().getString(R.string.txt_saved);
        adapter.fragments.add(savedFragment);
        adapter.titles.add(savedTitle);
        ((ViewPager) binding.languageList).setAdapter(adapter);
        ((ViewPager) binding.languageList).setOffscreenPageLimit(2);

        // Four listeners share one class and differ only by the index 0 to 3 passed with this
        // activity; the pager's page-change listener is added between them.
        binding.language.setOnClickListener(new TabClickListener2(this, 0));
        binding.languageFlagImage.setOnClickListener(new TabClickListener2(this, 1));

        ((ViewPager) binding.languageList).addOnPageChangeListener(new PageChangeListener3(this));

        binding.languageFlag.setOnClickListener(new TabClickListener2(this, 2));
        binding.viewFlag.setOnClickListener(new TabClickListener2(this, 3));

    }

    @Override
    public final void onBackPressed() {
        // super runs first, so the activity is already finishing when the static flags are set and
        // when the interstitial is requested with it as host.
        super.onBackPressed();
        MediaDisplayActivity.isBackPressed = true;
        // googleinter_show may show nothing. It returns at once when the show cap is reached, and
        // otherwise applies the first-show, click-gap and cool-down rules in Intergoogleads.
        Intergoogleads.googleinter_show(this, "StatusesAct_onBack");
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "StatusesAct_onBack");
        backPressed = true;

    }


    @Override
    public final void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);
        if (reqCode == 1111) { // results for request code 1111 go to the saved tab
            savedFragment.onActivityResult(reqCode, resultCode, data);
        }
    }


    /**
     * Loads asynchronously and returns at once. NativeAdListener2 receives the loaded ad together
     * with frameLayout, and NativeAdListener receives load events along with the unit ID and 5.
     */
    public final void loadNativeAd(FrameLayout frameLayout, final String adId) {
        AdLoader adLoader = new AdLoader.Builder(this, adId)
                .forNativeAd(new NativeAdListener2(this,frameLayout))
                .withAdListener(new NativeAdListener(this, adId,5))
                .build();

        Bundle extras = new Bundle();
        // The same content-rating extra is attached to interstitial requests in Intergoogleads,
        // and both read Globclass.max_ad_content_rating at request time.
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);

        adLoader.loadAd(new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build());

    }


    public final void openUrl(Context context, String url) {
        // If no app can handle the URL, the system chooser is opened instead, which tells the user
        // that no app is available.
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
            context.startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), null));
        }
    }

    //*************code for new more app banner***********
    public final void showMoreAppBanner() {
        // Expects adFrame to be set and moreapp_list to have at least one entry, as the guard in
        // onCreate ensures.
        LayoutInflater li = getLayoutInflater();
        @SuppressLint("InflateParams") View view = li.inflate(R.layout.small_native_banner_clone, null);
        ImageView app_icon = view.findViewById(R.id.app_icon);
        TextView app_title = view.findViewById(R.id.app_title);
        TextView app_des = view.findViewById(R.id.app_des);
        Button install = view.findViewById(R.id.button_action);


        // Clearing first keeps at most one banner in adFrame when this method runs more than once.
        adFrame.removeAllViews();
        adFrame.addView(view);

        // cycle through the more-app list, one entry per banner shown
        Globclass.ad_counter++;
        // With three apps and ad_counter at -1, successive calls give 0, 1 and 2; the next
        // increment reaches 3, equals the size and resets to 0. The counter is static in
        // Globclass, so the rotation position outlives this activity.
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        // Copied into a final local so both click listeners keep the index this banner was drawn
        // with.
        final int res = Globclass.ad_counter;

        // Glide.with rejects a destroyed activity, so the icon load is skipped then, while the
        // title and description are still set.
        if (!isDestroyed() && !isFinishing()) {
            Glide.with(this).load(Firebase_remote_confing_class.moreapp_list.get(res).getAppIcon()).into(app_icon);
        }
        app_title.setText(Firebase_remote_confing_class.moreapp_list.get(res).getAppName());
        app_des.setText(Firebase_remote_confing_class.moreapp_list.get(res).getAppDescription());
        // The button label is fixed text rather than a string resource and is the same for every
        // app.
        install.setText("Install");

        // The whole banner and the install button get separate listeners for the same entry, told
        // apart by the last argument.
        view.setOnClickListener(new MoreAppClickListener6(this, res,0));
        install.setOnClickListener(new MoreAppClickListener6(this, res,1));

    }

    // code for new more app banner************************

}
