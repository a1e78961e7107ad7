/*
 * Shows a fixed list of twelve languages in a RecyclerView, marks the stored language code as
 * selected (or selects and stores the first entry when none is stored), and fills a big or small
 * native ad slot. The slot gets either a cross-promotion card built from
 * Firebase_remote_confing_class.moreapp_list or a cached AdMob native ad, chosen from string flags
 * in Globclass. Static fields hold the latest instance, screen height and ad views so the static
 * show and load helpers can reach them without an instance. onCreate must assign tvSpace and
 * adsTextLayout before any show helper runs, because each helper hides them. Back navigation goes
 * to the permission screen, to MainActivity, or just finishes, depending on intentValidation and
 * storage permission.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.LanguageItem;
import com.telvebex.privategallery.album.SetLanguageBinding;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.MediaHierarchyListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.NativeAdLoadedListener5;
import com.telvebex.privategallery.album.LanguageClickListener;
import com.telvebex.privategallery.album.MoreAppClickListener4;
import com.telvebex.privategallery.album.NativeAdListener4;
import com.telvebex.privategallery.album.LanguageAdapter;

import java.util.ArrayList;

public class SetLanguageActivity extends BaseActivity {

    /**
     * Set in onCreate from the display metrics, only when the screen was not opened with the
     * clickonsetting extra. It stays 0 until then. It sizes the ad media area and the space view
     * as max(screenHeight / 5, 300) pixels.
     */
    public static int screenHeight;
    /**
     * Overwritten by each onCreate, so it refers to the most recently created instance.
     */
    public static SetLanguageActivity currentActivity;
    /**
     * bigNativeFrame is assigned on every onCreate, but smallNativeFrame only when
     * clickedFromSettings is false. Each new instance replaces both shared references.
     */
    public static FrameLayout smallNativeFrame, bigNativeFrame;
    /**
     * Assigned only on the non-settings path. Every show helper sets it to GONE, so it must be
     * assigned before any of them is called.
     */
    public static TextView tvSpace;
    public static LinearLayout adsTextLayout;
    public LanguageItem selectedLanguage;
    public String savedLanguageCode;
    /**
     * Read from the intentValidation extra, default 0. A value of 1 shows the back control, hides
     * both ad layouts, and makes back just finish.
     */
    public int intentValidation = 0;
    public Space space;
    public SetLanguageBinding binding;
    public LanguageAdapter adapter;
    /**
     * Filled once in onCreate in a fixed order. Index 0 (English) is the fallback selection in
     * onCreate and onBackPressed.
     */
    public final ArrayList<LanguageItem> languageList = new ArrayList<>();
    public RelativeLayout smallNativeLayout, bigNativeLayout;
    /**
     * Comes from the clickonsetting extra and is separate from intentValidation. When true, the
     * whole ad block in onCreate is skipped.
     */
    public boolean clickedFromSettings;

    public SetLanguageActivity() {
        super(0);
    }

    /**
     * Opens the URL with an ACTION_VIEW intent. If no activity handles it, the exception is logged
     * and the same intent is retried wrapped in a system chooser with no title.
     */
    public static void openUrl(Context context, String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(browserIntent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(Intent.createChooser(browserIntent, null));
        }
    }

    /**
     * Logs the call every time, but starts a request only when no ad is loaded and none is in
     * progress. ads_progress is set to true before the request, so a second call, for example from
     * a new instance's onCreate, does not start a parallel load.
     */
    public static void loadNativeAd(Activity activity, String admob_native_id) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_call_method");
        if (!Globclass.isloaded && !Globclass.ads_progress) {
            Globclass.ads_progress = true;
            FirebaseAnalytics.getInstance(activity);
            AdLoader.Builder builder = new AdLoader.Builder(activity, admob_native_id);
            Bundle extras = new Bundle();
            // Passes max_ad_content_rating to AdMob through the AdMobAdapter network extras
            // bundle, which limits the content rating of ads served.
            extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);
            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // The loaded ad goes to NativeAdLoadedListener5 and load events go to
            // NativeAdListener4, each built with the calling activity.
            builder.forNativeAd(new NativeAdLoadedListener5(activity))
                    .withAdListener(new NativeAdListener4(activity));
            AdLoader adLoader = builder.build();
            adLoader.loadAd(adRequest);
        }
    }

    /**
     * Builds a big cross-promotion card from the next moreapp_list entry and replaces the frame's
     * content with it. The list must be non-empty, since it is indexed directly; onCreate checks
     * size > 0 before calling.
     */
    public static void showBigMoreAppAd(final Activity a, FrameLayout frameLayout) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_Moreapp_load");
        adsTextLayout.setVisibility(View.GONE);
        tvSpace.setVisibility(View.GONE);
        View inflate = a.getLayoutInflater().inflate(R.layout.google_native_clone, (ViewGroup) null);
        ImageView imageView = inflate.findViewById(R.id.appinstall_app_icon);
        TextView nativetitle = inflate.findViewById(R.id.appinstall_headline1);
        TextView nativedesc = inflate.findViewById(R.id.appinstall_body);
        RelativeLayout rr = inflate.findViewById(R.id.view_ad);
        TextView viewad = inflate.findViewById(R.id.appinstall_call_to_action);
        frameLayout.removeAllViews();
        frameLayout.addView(inflate);
        // The shared counter is advanced before use, so each call shows the next entry. It wraps
        // to 0 when it reaches the list size. For example, with a size of 3, a counter of 2
        // becomes 3 and then 0, while a counter of 0 becomes 1.
        Globclass.ad_counter++;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        // The icon load is skipped for a finishing or destroyed activity, because Glide.with
        // rejects a destroyed activity.
        if (!a.isFinishing() && !a.isDestroyed()) {
            Glide.with(a).load(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppIcon()).into(imageView);
        }
        nativetitle.setText(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppName());
        nativedesc.setText(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppDescription());
        viewad.setText("Install");
        ImageView videoController = inflate.findViewById(R.id.ad_media);
        // This local copy fixes the index for the click listeners even if a later call advances
        // the shared counter.
        final int ad_counter = Globclass.ad_counter;
        ViewGroup.LayoutParams layoutParams = videoController.getLayoutParams();
        // A height of 1920 px gives 384, which is used as is. A height of 1280 px gives 256, which
        // is raised to the 300 px floor. A width of -1 is MATCH_PARENT.
        int i = screenHeight / 5;
        if (i > 300) {
            layoutParams.height = i;
        } else {
            layoutParams.height = 300;
        }
        layoutParams.width = -1;
        videoController.setLayoutParams(layoutParams);
        Glide.with(a).load(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppBanner()).into(videoController);
        // The install button, the whole card and the banner each get a listener with a distinct
        // action code (3, 4, 5), which MoreAppClickListener4 interprets.
        viewad.setOnClickListener(new MoreAppClickListener4(a, ad_counter, 3));
        rr.setOnClickListener(new MoreAppClickListener4(a, ad_counter, 4));
        videoController.setOnClickListener(new MoreAppClickListener4(a, ad_counter, 5));
    }

    /**
     * Small-card version of showBigMoreAppAd. It uses the same counter rotation and preconditions,
     * has no banner image, and uses action codes 0, 1 and 2 for the button, the card layout and
     * the icon.
     */
    public static void showSmallMoreAppAd(final Activity a, FrameLayout frameLayout) {
        MainApp.mFirebaseAnalytics.logEvent("language_Native_small_Moreapp_load", new Bundle());
        FirebaseAnalytics.getInstance(a);
        adsTextLayout.setVisibility(View.GONE);
        tvSpace.setVisibility(View.GONE);
        View inflate = a.getLayoutInflater().inflate(R.layout.small_native_clone, (ViewGroup) null);
        ImageView imageView = inflate.findViewById(R.id.appinstall_app_icon);
        TextView nativetitle = inflate.findViewById(R.id.appinstall_headline1);
        TextView nativedesc = inflate.findViewById(R.id.appinstall_body);
        TextView view_ad = inflate.findViewById(R.id.appinstall_call_to_action);
        LinearLayout rr = inflate.findViewById(R.id.adview);
        frameLayout.removeAllViews();
        frameLayout.addView(inflate);
        Globclass.ad_counter++;
        if (Firebase_remote_confing_class.moreapp_list.size() == Globclass.ad_counter) {
            Globclass.ad_counter = 0;
        }
        if (!a.isFinishing() && !a.isDestroyed()) {
            Glide.with(a).load(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppIcon()).into(imageView);
        }
        nativetitle.setText(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppName());
        nativedesc.setText(Firebase_remote_confing_class.moreapp_list.get(Globclass.ad_counter).getAppDescription());
        final int ad_counter = Globclass.ad_counter;
        view_ad.setOnClickListener(new MoreAppClickListener4(a, ad_counter, 0));
        rr.setOnClickListener(new MoreAppClickListener4(a, ad_counter, 1));
        imageView.setOnClickListener(new MoreAppClickListener4(a, ad_counter, 2));
    }

    /**
     * Chooses the big or small AdMob layout from Is_Show_Big_Native_Language, not from which frame
     * is passed in. It then binds the asset views and fills them from Globclass.unifiedNativeAds.
     * onCreate calls it only when that ad is non-null and isloaded is true.
     */
    public static void showAdmobNativeAd(Activity a, FrameLayout frameLayout) {
        adsTextLayout.setVisibility(View.GONE);
        tvSpace.setVisibility(View.GONE);
        NativeAdView adView;
        if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
            adView = (NativeAdView) a.getLayoutInflater().inflate(R.layout.google_native, (ViewGroup) null);
        } else {
            adView = (NativeAdView) a.getLayoutInflater().inflate(R.layout.small_google_native, (ViewGroup) null);
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_Showed");
        NativeAd nativeAd = Globclass.unifiedNativeAds;
        // Binding happens only while the activity is alive. Otherwise the inflated view is still
        // added to the frame, but without ad content.
        if (a != null && !a.isFinishing() && !a.isDestroyed()) {
            adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
            adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline1));
            adView.setBodyView(adView.findViewById(R.id.appinstall_body));
            // Only the big layout has a media view. It is sized with the same max(screenHeight /
            // 5, 300) rule and gets a MediaHierarchyListener built with 1.
            if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                MediaView videoController = adView.findViewById(R.id.ad_media);
                ViewGroup.LayoutParams layoutParams = videoController.getLayoutParams();
                int i = screenHeight / 5;
                if (i > 300) {
                    layoutParams.height = i;
                } else {
                    layoutParams.height = 300;
                }
                layoutParams.width = -1;
                videoController.setLayoutParams(layoutParams);
                MediaView mediaView = videoController;

                mediaView.setOnHierarchyChangeListener(new MediaHierarchyListener(1));
                adView.setMediaView(mediaView);
            }
            adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action));
            // A missing icon is set to GONE so it takes no space. A missing body or call to action
            // is set to INVISIBLE, which keeps its space in the layout.
            if (nativeAd.getIcon() == null) {
                adView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                adView.getIconView().setVisibility(View.VISIBLE);
            }
            ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
            if (nativeAd.getBody() == null) {
                adView.getBodyView().setVisibility(View.INVISIBLE);
            } else {
                adView.getBodyView().setVisibility(View.VISIBLE);
                ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            }
            if (nativeAd.getCallToAction() == null) {
                adView.getCallToActionView().setVisibility(View.INVISIBLE);
            } else {
                adView.getCallToActionView().setVisibility(View.VISIBLE);
                ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            // Called after every asset view is registered and filled, so the SDK attaches the ad
            // to the views already set.
            adView.setNativeAd(nativeAd);
        }
        // Clears any earlier card or ad from the frame before adding the new view.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SetLanguageAct_onBack");

        // If nothing is selected (for example, a saved code that is not in the list), the first
        // entry is taken, and its code and display name are saved before leaving.
        if (selectedLanguage == null) {
            selectedLanguage = languageList.get(0);
            Utils.getInstance().Setstring(this, "app_language", selectedLanguage.getCode());
            Utils.getInstance().Setstring(this, "app_language_name", selectedLanguage.getName());  // Save Display Name

        }

        // If storage permission is missing and the screen was not opened from settings, the
        // permission screen opens first. When intentValidation is 1, the activity just finishes
        // and returns to the caller. Otherwise Utils.ismainclick is cleared and MainActivity
        // opens.
        if (!Utils.isStoragePermissionGranted(this) && intentValidation == 0) {
            startActivity(new Intent(this, PermissionRequestActivity.class));
            finish();
        } else {
            if (intentValidation == 1) {
                // If from settings, just return
                finish();
            } else {
                Utils.ismainclick = false;
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Utils.themeCheck(this);
        binding = SetLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Published before any ad code runs, so static code sees this instance as current.
        currentActivity = this;
        MainApp.mFirebaseAnalytics.logEvent("SetLanguageAct_onCreate", new Bundle());

        bigNativeFrame = findViewById(R.id.big_native_frame);
        smallNativeLayout = findViewById(R.id.small_native_layout);
        bigNativeLayout = findViewById(R.id.bignative_rel);


        intentValidation = getIntent().getIntExtra("intentValidation", 0);

        FirebaseAnalytics.getInstance(this);

        // On launches where isFirstTimeAppLaunch reads false, this sets the interstitial flag for
        // MainActivity. It requests an interstitial here only if issplash_intercall is false.
        if (!Utils.getInstance().GetBoolean(this, "isFirstTimeAppLaunch")) {
            Globclass.is_Show_interads_in_mainact_firstTime = true;
            if (!Globclass.issplash_intercall) {
                Intergoogleads.GoogleIntrestial(this);
            }
        }

        // This value may be null or empty, and the selection logic below handles both cases.
        savedLanguageCode = Utils.getInstance().Getstring(this, "app_language");

        // The order matters: index 0 is the default selection, and the adapter shows the entries
        // in this order.
        languageList.add(new LanguageItem("English", "English", "en", R.drawable.ic_english, false));
        languageList.add(new LanguageItem("Hindi", "हिन्दी", "hi", R.drawable.ic_india, false));
        languageList.add(new LanguageItem("Japanese", "日本", "ja", R.drawable.ic_japanese, false));
        languageList.add(new LanguageItem("French", "Français", "fr", R.drawable.ic_french, false));
        languageList.add(new LanguageItem("German", "Deutsch", "de", R.drawable.ic_german, false));
        languageList.add(new LanguageItem("Portuguese", "Português", "pt", R.drawable.ic_portages, false));
        languageList.add(new LanguageItem("Russian", "Русский", "ru", R.drawable.ic_russian, false));
        languageList.add(new LanguageItem("Spanish", "Española", "es", R.drawable.ic_spanish, false));
        languageList.add(new LanguageItem("Arabic", "عربي", "ar", R.drawable.ic_arabic, false));
        languageList.add(new LanguageItem("Chinese", "普通话", "zh", R.drawable.ic_chinese, false));
        languageList.add(new LanguageItem("Urdu", "اردو", "ur", R.drawable.ic_urdu, false));
        languageList.add(new LanguageItem("Bengali", "বাংলা", "bn", R.drawable.ic_bengali, false));

        ((RecyclerView) binding.languageList).setLayoutManager(new LinearLayoutManager(SetLanguageActivity.this));
        adapter = new LanguageAdapter(SetLanguageActivity.this, languageList);
        ((RecyclerView) binding.languageList).setAdapter(adapter);
        adapter.context = this;

        // When a code is saved, the first entry with that exact code is marked and the adapter
        // refreshed. If no entry matches, nothing is marked and selectedLanguage stays null. With
        // no saved code, the first entry is selected and its code and name are stored at once.
        if (savedLanguageCode != null && !savedLanguageCode.isEmpty()) {
            for (int i = 0; i < languageList.size(); i++) {
                if (languageList.get(i).getCode().equals(savedLanguageCode)) {
                    selectedLanguage = languageList.get(i);
                    languageList.get(i).setLanguageSelect(true);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else if (!languageList.isEmpty()) {
            selectedLanguage = languageList.get(0);
            languageList.get(0).setLanguageSelect(true);
            adapter.notifyDataSetChanged();

            Utils.getInstance().Setstring(this, "app_language", selectedLanguage.getCode());
            Utils.getInstance().Setstring(this, "app_language_name", selectedLanguage.getName());
        }

        // The done control is dimmed to half alpha and made unclickable while no language is
        // selected. For example, a saved code of "it" matches no entry, so the control stays
        // disabled.
        binding.languageFlagImage.setAlpha(selectedLanguage == null ? 0.5f : 1.0f);
        binding.languageFlagImage.setClickable(selectedLanguage != null);

        // On the settings path, the back control is visible and both ad layouts are hidden.
        if (intentValidation == 1) {
            binding.language.setVisibility(View.VISIBLE);
            smallNativeLayout.setVisibility(View.GONE);
            bigNativeLayout.setVisibility(View.GONE);
        } else {
            binding.language.setVisibility(View.GONE);
        }

        // 0 = back action, 1 = done action
        binding.language.setOnClickListener(new LanguageClickListener(this, 0));
        binding.languageFlagImage.setOnClickListener(new LanguageClickListener(this, 1));

        // When this extra is true, the ad views below are not looked up and the static tvSpace and
        // adsTextLayout keep their earlier values.
        clickedFromSettings = getIntent().getBooleanExtra("clickonsetting", false);
        if (!clickedFromSettings) {
            space = findViewById(R.id.space);
            tvSpace = findViewById(R.id.tvSpace);
            adsTextLayout = findViewById(R.id.ll_adstext);
            smallNativeFrame = findViewById(R.id.framelayout_small_native);

            // The window's display height in pixels is measured here, and both the space view and
            // the ad media are sized from it.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenHeight = displayMetrics.heightPixels;

            // Ads appear only when isFirstTimeAppLaunch reads false. Otherwise both layouts are
            // hidden.
            if (!Utils.getInstance().GetBoolean(this, "isFirstTimeAppLaunch")) {
                // The order of priority is: the moreapp-only flag first (big before small inside
                // it), then a big AdMob ad, then a small AdMob ad, and otherwise no ad layout.
                if (Globclass.Is_Show_only_Moreapp_Language.equals("yes")) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_moreappads_only");
                    if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                        bigNativeLayout.setVisibility(View.VISIBLE);
                        smallNativeLayout.setVisibility(View.GONE);
                        // The space view gets the same max(screenHeight / 5, 300) height as the
                        // big media area, with MATCH_PARENT width.
                        ViewGroup.LayoutParams layoutParams2 = space.getLayoutParams();
                        int i2 = screenHeight / 5;
                        if (i2 > 300) {
                            layoutParams2.height = i2;
                        } else {
                            layoutParams2.height = 300;
                        }
                        layoutParams2.width = -1;
                        space.setLayoutParams(layoutParams2);
                        // The card is shown only for a non-empty list, because the show helper
                        // indexes moreapp_list directly.
                        if (Firebase_remote_confing_class.moreapp_list.size() > 0) {
                            showBigMoreAppAd(this, bigNativeFrame);
                        }
                    } else if (Globclass.Is_Show_Small_Native_Language.equals("yes")) {
                        smallNativeLayout.setVisibility(View.VISIBLE);
                        bigNativeLayout.setVisibility(View.GONE);
                        if (Firebase_remote_confing_class.moreapp_list.size() > 0) {
                            showSmallMoreAppAd(this, smallNativeFrame);
                        }
                    } else {
                        smallNativeLayout.setVisibility(View.GONE);
                        bigNativeLayout.setVisibility(View.GONE);
                    }
                } else if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_big_Native_yes");
                    bigNativeLayout.setVisibility(View.VISIBLE);
                    smallNativeLayout.setVisibility(View.GONE);
                    ViewGroup.LayoutParams layoutParams2 = space.getLayoutParams();
                    int i2 = screenHeight / 5;
                    if (i2 > 300) {
                        layoutParams2.height = i2;
                    } else {
                        layoutParams2.height = 300;
                    }
                    layoutParams2.width = -1;
                    space.setLayoutParams(layoutParams2);
                    // A cached, loaded ad is shown at once. If no ad is cached and no request is
                    // pending, a new load starts. If a request is already in progress, nothing
                    // more happens here.
                    if (Globclass.unifiedNativeAds != null && Globclass.isloaded) {
                        showAdmobNativeAd(this, bigNativeFrame);
                    } else if (!Globclass.ads_progress) {
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_big_Native_call_oncretae");
                        loadNativeAd(SetLanguageActivity.this, Globclass.LANGUAGE_NATIVE_ADS);
                    }
                } else if (Globclass.Is_Show_Small_Native_Language.equals("yes")) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_small_Native_yes");
                    smallNativeLayout.setVisibility(View.VISIBLE);
                    bigNativeLayout.setVisibility(View.GONE);
                    // This is the same show-or-load rule as the big branch, using the small frame.
                    if (Globclass.unifiedNativeAds != null && Globclass.isloaded) {
                        showAdmobNativeAd(this, smallNativeFrame);
                    } else if (!Globclass.ads_progress) {
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_small_Native_call_oncretae");
                        loadNativeAd(SetLanguageActivity.this, Globclass.LANGUAGE_NATIVE_ADS);
                    }
                } else {
                    smallNativeLayout.setVisibility(View.GONE);
                    bigNativeLayout.setVisibility(View.GONE);
                }
            } else {
                smallNativeLayout.setVisibility(View.GONE);
                bigNativeLayout.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SetLanguageAct_onPause");

    }
}
