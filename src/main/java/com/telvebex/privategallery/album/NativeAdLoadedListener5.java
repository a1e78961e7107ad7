/*
 * Handles a loaded native ad for the language screen. It logs the load, then caches the ad and a
 * loaded flag in Globclass. When both static frames exist, it draws the ad in the big or small
 * frame chosen by the remote flag. It draws on the activity that asked for the ad, or on
 * SetLanguageActivity.currentActivity when that activity is finishing.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.MainApp;

import java.util.Objects;

public final class NativeAdLoadedListener5 implements NativeAd.OnNativeAdLoadedListener {
    public final Activity activity;

    public NativeAdLoadedListener5(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAds) {
        Activity activity1 = this.activity;
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "language_Native_Loaded");
        // The ad is cached before the frame check, so it is stored even when nothing is drawn
        // here.
        Globclass.isloaded = true;
        Globclass.unifiedNativeAds = unifiedNativeAds;
        Objects.toString(SetLanguageActivity.bigNativeFrame);
        Objects.toString(SetLanguageActivity.smallNativeFrame);
        // Without both frames the ad stays cached but undrawn.
        if (SetLanguageActivity.bigNativeFrame == null || SetLanguageActivity.smallNativeFrame == null) {
            return;
        }
        // A finishing requester hands display to currentActivity if that one is alive; otherwise
        // the check below ends the call.
        if (activity1.isFinishing()) {
            Activity activity2 = SetLanguageActivity.currentActivity;
            if (activity2 != null && !activity2.isFinishing()) {
                if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
                    SetLanguageActivity.showAdmobNativeAd(SetLanguageActivity.currentActivity, SetLanguageActivity.bigNativeFrame);
                    return;
                } else {
                    SetLanguageActivity.showAdmobNativeAd(SetLanguageActivity.currentActivity, SetLanguageActivity.smallNativeFrame);
                    return;
                }
            }
        }
        if (activity1 == null || activity1.isFinishing()) {
            return;
        }
        // A flag of "yes" picks the big frame; any other value picks the small one.
        if (Globclass.Is_Show_Big_Native_Language.equals("yes")) {
            SetLanguageActivity.showAdmobNativeAd(activity1, SetLanguageActivity.bigNativeFrame);
        } else {
            SetLanguageActivity.showAdmobNativeAd(activity1, SetLanguageActivity.smallNativeFrame);
        }
    }
}
