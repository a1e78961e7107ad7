/*
 * Ad event callbacks shared by three screens and chosen by variant: 0 for the call screen's native
 * ad, 1 for the data display banner, and any other value for the preview banner. The generic
 * fields change meaning with the constructor used, and each branch casts them to the types it
 * expects. Clicks request a fresh ad with the same arguments. Failures log or fall back to a
 * more-app banner. A successful load hides the placeholder or swaps the ad view into its
 * container.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvebex.privategallery.album.activity.CallViewActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.Admoreappdata;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class AdLoaderListener extends AdListener {
    public final int variant;
    public final AppCompatActivity activity;
    public final KeyEvent.Callback callback;
    public final Object extra;
    public final View view;

    /**
     * For the banner variants, callback is the activity whose loadBannerAd, adView and
     * showMoreAppBanner are used. appCompatActivity2 is handed back to loadBannerAd, linearLayout
     * is the ad container, and str is the string argument to loadBannerAd.
     */
    public AdLoaderListener(AppCompatActivity appCompatActivity, LinearLayout linearLayout, AppCompatActivity appCompatActivity2, String str, int i) {
        this.variant = i;
        this.callback = appCompatActivity;
        this.view = linearLayout;
        this.activity = appCompatActivity2;
        this.extra = str;
    }

    /**
     * Always builds variant 0. view is the label hidden once the ad loads, activity is the
     * CallViewActivity that reloads, extra is the Activity passed to loadNativeAd, and callback is
     * the FrameLayout.
     */
    public AdLoaderListener(TextView textView, CallViewActivity callViewActivity, Activity hostActivity, FrameLayout frameLayout) {
        this.variant = 0;
        this.view = textView;
        this.activity = callViewActivity;
        this.extra = hostActivity;
        this.callback = frameLayout;
    }

    @Override
    public final void onAdClicked() {
        Object obj = this.extra;
        KeyEvent.Callback callback = this.callback;
        AppCompatActivity appCompatActivity = this.activity;
        View view = this.view;
        switch (this.variant) {
            // Logs the click only when analytics exists, then loads a new native ad into the same
            // text and frame views.
            case 0:
                FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_native_onAdClicked");
                }
                int i = CallViewActivity.START_POSITION;
                TextView textView = (TextView) view;
                FrameLayout frameLayout = (FrameLayout) callback;
                ((CallViewActivity) appCompatActivity).loadNativeAd((Activity) obj, textView, frameLayout);
                return;
            // The banner variants reload the banner after a click through the activity stored in
            // callback, passing it the stored activity, string and container.
            case 1:
                super.onAdClicked();
                DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) appCompatActivity;
                ((DataDisplayActivity) callback).loadBannerAd(dataDisplayActivity, (String) obj, (LinearLayout) view);
                return;
            default:
                super.onAdClicked();
                LinearLayout linearLayout = (LinearLayout) view;
                PreviewActivity previewActivity = (PreviewActivity) appCompatActivity;
                ((PreviewActivity) callback).loadBannerAd(previewActivity, (String) obj, linearLayout);
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_native_failed");
                }
                return;
            // Shows the more-app banner only when the activity is not finishing, the remote flag
            // reads "yes" and moreapp_list holds at least one entry. A null or empty list leaves
            // the slot as it is.
            case 1:
                Objects.toString(loadAdError);
                DataDisplayActivity dataDisplayActivity = (DataDisplayActivity) this.callback;
                if (!dataDisplayActivity.isFinishing() && Globclass.Is_Show_Moreapp_Banner_Datadisplay_OnFailed.equals("yes")) {
                    List<Admoreappdata> moreappList = Firebase_remote_confing_class.moreapp_list;
                    if (moreappList != null && moreappList.size() > 0) {
                        dataDisplayActivity.showMoreAppBanner();
                    }
                }
                return;
            // The placeholder is shown and Globclass.isadshow is cleared first, so both happen
            // even when no fallback banner follows.
            default:
                Objects.toString(loadAdError);
                PreviewActivity.previewBinding.adTxtLayout.setVisibility(0);
                Globclass.isadshow = false;
                PreviewActivity previewActivity = (PreviewActivity) this.callback;
                if (!previewActivity.isFinishing() && Globclass.Is_Show_More_App_Banner_onFailed.equals("yes")) {
                    List<Admoreappdata> moreappList = Firebase_remote_confing_class.moreapp_list;
                    if (moreappList != null && moreappList.size() > 0) {
                        previewActivity.showMoreAppBanner();
                    }
                }
                return;
        }
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        Object obj = this.callback;
        switch (this.variant) {
            // A loaded native ad hides the text label. The event is logged only when analytics is
            // available.
            case 0:
                ((TextView) this.view).setVisibility(8);
                FirebaseAnalytics firebaseAnalytics = MainApp.mFirebaseAnalytics;
                if (firebaseAnalytics != null) {
                    CommonHelper.logAnalyticsEvent(firebaseAnalytics, "CallViewAct_native_loaded");
                    return;
                }
                return;
            // Clearing the container first removes any earlier ad and detaches adView if it is
            // already there, because Android rejects addView for a view that still has a parent.
            case 1:
                ((ViewGroup) this.view).removeAllViews();
                ((ViewGroup) this.view).addView(((DataDisplayActivity) obj).adView);
                return;
            default:
                // Also hides the placeholder, and inserts the static PreviewActivity.bannerAdView
                // rather than a field of the stored activity.
                PreviewActivity.previewBinding.adTxtLayout.setVisibility(8);
                ((ViewGroup) this.view).removeAllViews();
                ((ViewGroup) this.view).addView(PreviewActivity.bannerAdView);
                return;
        }
    }
}
