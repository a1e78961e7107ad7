/*
 * Ad listener for the language screen's native ad that logs analytics events and keeps the shared
 * Globclass ad state in step. A click drops the cached ad. A load failure clears the cache and,
 * when both static frames exist, the remote fallback flag is "yes" and the more-apps list is
 * non-empty, shows a big or small more-apps card instead. The card goes on this listener's
 * activity, or on SetLanguageActivity.currentActivity when this one is finishing.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;

public final class NativeAdListener4 extends AdListener {
    public final Activity activity;

    public NativeAdListener4(Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdClicked() {
        super.onAdClicked();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_onAdClicked");
        // After these resets the shared cache reports no loaded ad, no ad in progress and no
        // stored ad.
        Globclass.isloaded = false;
        Globclass.ads_progress = false;
        Globclass.unifiedNativeAds = null;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        loadAdError.getCode();
        loadAdError.getMessage();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_FailedToLoad");
        Globclass.isloaded = false;
        Globclass.unifiedNativeAds = null;
        // If either static frame is null there is nowhere to draw a fallback, so only the progress
        // flag is reset.
        if (SetLanguageActivity.bigNativeFrame == null || SetLanguageActivity.smallNativeFrame == null) {
            Globclass.ads_progress = false;
        } else if (Globclass.Is_Show_Moreapp_Language_OnFailed.equals("yes")) {
            // With an empty more-apps list nothing is shown and ads_progress is left unchanged.
            if (Firebase_remote_confing_class.moreapp_list.size() > 0) {
                // If the requester is finishing, the live currentActivity is used instead; if that
                // is null or finishing too, control falls to the next check, which returns because
                // the requester is finishing.
                if (this.activity.isFinishing()) {
                    Activity activity = SetLanguageActivity.currentActivity;
                    if (activity != null && !activity.isFinishing()) {
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_FailedToLoad_Moreappcall");
                        if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                            SetLanguageActivity.showBigMoreAppAd(SetLanguageActivity.currentActivity, SetLanguageActivity.bigNativeFrame);
                            return;
                        } else {
                            SetLanguageActivity.showSmallMoreAppAd(SetLanguageActivity.currentActivity, SetLanguageActivity.smallNativeFrame);
                            return;
                        }
                    }
                }
                if (this.activity == null || this.activity.isFinishing()) {
                    return;
                }
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_FailedToLoad_Moreappcall");
                // The same remote flag that sizes the native ad chooses the big or small card.
                if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                    SetLanguageActivity.showBigMoreAppAd(this.activity, SetLanguageActivity.bigNativeFrame);
                } else {
                    SetLanguageActivity.showSmallMoreAppAd(this.activity, SetLanguageActivity.smallNativeFrame);
                }
            }
        } else {
            Globclass.ads_progress = false;
        }
    }
}
