/*
 * Loads and shows one interstitial ad at a time through the Google Mobile Ads SDK, keeping all
 * state in static fields shared across activities. GoogleIntrestial requests an ad and stores it
 * in admobINter. Its callbacks count each show, preload the next ad as soon as one appears, start
 * a cool-down timer on dismissal and record failures in aderror. googleinter_show is the method
 * screens call: before any ad has shown it shows one as soon as it is loaded, and afterwards only
 * when the click gap, show cap and cool-down allow. Failed loads are retried from googleinter_show
 * only while online.
 */
package com.telvebex.privategallery.album.ad;

import static com.telvebex.privategallery.album.CommonHelper.logAnalyticsEvent;
import static com.telvebex.privategallery.album.constant.MainApp.mFirebaseAnalytics;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.telvebex.privategallery.album.activity.SplashActivity;

public class Intergoogleads {

    /**
     * These are the show cap, the number of counted calls required between shows, and the
     * cool-down length in milliseconds. As int fields they are 0 until assigned, and none is
     * assigned in this class.
     */
    public static int ginter_max_inter_ads_show;
    public static int ginter_gapbetweentwointer;
    public static int ginter_CountDownTimer;


    /**
     * True from a show request until dismissal or a failed show.
     */
    public static boolean Is_InterAds_Showing = false;
    /**
     * The last loaded ad, set to null on a load or show failure; googleinter_show tests it for
     * null to choose between showing and reloading.
     */
    public static InterstitialAd admobINter;


    /**
     * Incremented in onAdShowedFullScreenContent; once it equals ginter_max_inter_ads_show, both
     * public methods return at once.
     */
    public static int Origional_ads_show = 0;
    /**
     * Counts googleinter_show calls made after the first show or during a cool-down, and is reset
     * to 0 when AdsShowornot allows a show.
     */
    public static int adsclick = 0;
    /**
     * True while the starttimner countdown runs; every show from googleinter_show is blocked while
     * it is true.
     */
    public static boolean AdsShowIntervaltime = false;
    public static String LOG_TAG = "Googel_inter__";
    /**
     * googleinter_show reloads only when this is true, so a null admobINter with no recorded error
     * triggers nothing.
     */
    public static boolean aderror = false;
    /**
     * Set on the first successful show; from then on googleinter_show uses the click-gap rule.
     */
    public static boolean firsttime = false;



    //*************************Ads_Showornot**********************************

    private static boolean AdsShowornot() {
        boolean Show_Ads;
        // All three conditions must hold: no cool-down running, more counted calls than the gap,
        // and the cap not reached. With a gap of 2, counts 1 and 2 return false, and count 3
        // returns true and resets adsclick to 0.
        if (!AdsShowIntervaltime && adsclick > ginter_gapbetweentwointer && Origional_ads_show != ginter_max_inter_ads_show) {
            adsclick = 0;
            Show_Ads = true;
            logAnalyticsEvent(mFirebaseAnalytics, "INTERG_AdsShowornot_TRUE");
        } else {
            Show_Ads = false;
            logAnalyticsEvent(mFirebaseAnalytics, "INTERG_AdsShowornot_FALSE");
        }
        return Show_Ads;
    }

    //**************************GoogleIntrestial**************************************

    public static void GoogleIntrestial(Activity thiss) {
        // Set before the cap check, so it becomes true even when no load is made.
        Globclass.issplash_intercall = true;

        // Uses equality, so loading stops once the show count reaches the cap.
        if (Origional_ads_show == ginter_max_inter_ads_show) {
            logAnalyticsEvent(mFirebaseAnalytics, "INTERG_Return_Init");
            return;
        }

        mFirebaseAnalytics.logEvent("INTERG_Init", new Bundle());

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", Globclass.max_ad_content_rating);

        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();

        // The load is asynchronous and takes its unit ID from SplashActivity.interAdId; the result
        // arrives in one of the two callbacks below.
        InterstitialAd.load(thiss, SplashActivity.interAdId,
                adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd adMobInter) {
                        aderror = false;
                        logAnalyticsEvent(mFirebaseAnalytics, "INTERG_onAdLoaded");
                        // The new ad replaces any previous one, and its show callbacks are
                        // attached before it can be shown.
                        admobINter = adMobInter;
                        admobINter.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Is_InterAds_Showing = false;
                                // The cool-down starts at dismissal rather than at show, so the
                                // next ad can appear no sooner than ginter_CountDownTimer
                                // milliseconds after the user closes this one.
                                starttimner();
                                logAnalyticsEvent(mFirebaseAnalytics, "INTERG_onAdDismissed");

                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                // Clearing the ad and setting aderror lets the next
                                // googleinter_show call start a fresh load while online.
                                admobINter = null;
                                aderror = true;
                                Is_InterAds_Showing = false;
                                logAnalyticsEvent(mFirebaseAnalytics, "INTERG_onAdFailedToShow");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Is_InterAds_Showing = true;
                                firsttime = true;
                                // Counted before the preload call below, so the preload sees the
                                // updated count and skips loading once the cap is reached.
                                Origional_ads_show++;
                                // load the next ad as soon as this one is on screen
                                GoogleIntrestial(thiss);
                                logAnalyticsEvent(mFirebaseAnalytics, "INTERG_onAdShowedFullScreen");
                            }
                        });

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load, including a preload started from
                        // onAdShowedFullScreenContent, drops whatever ad was stored.
                        Is_InterAds_Showing = false;
                        admobINter = null;
                        aderror = true;
                        logAnalyticsEvent(mFirebaseAnalytics, "INTERG_onAdFailedToLoad");
                    }

                });
    }

    //**************************googleinter_show***********************************


    public static void googleinter_show(Activity thiss, String Activityname) {

        // Same cap check as in GoogleIntrestial; at the cap no ad is shown or loaded.
        if (Origional_ads_show == ginter_max_inter_ads_show) {
            logAnalyticsEvent(mFirebaseAnalytics, "INTERG_Return_Init");
            return;
        }

        logAnalyticsEvent(mFirebaseAnalytics, "INTERG_ReQ_");
        logAnalyticsEvent(mFirebaseAnalytics, "INTERG_TotalReQ_");

        // Before any ad has shown, a ready ad is shown on the first call without counting clicks,
        // and adsclick is left untouched on this path.
        if (!firsttime && !AdsShowIntervaltime) {
            logAnalyticsEvent(mFirebaseAnalytics, "INTERG_firsttime");

            if (admobINter != null) {

                // Is_InterAds_Showing is set right after the show request;
                // onAdShowedFullScreenContent sets it again and counts the show.
                admobINter.show(thiss);
                Is_InterAds_Showing = true;
                logAnalyticsEvent(mFirebaseAnalytics, "INTERG_Show_");
                logAnalyticsEvent(mFirebaseAnalytics, "INTERG_TotalShow_");

            } else {

                if (isOnline(thiss)) {
                    // Reloads only after a recorded load or show failure.
                    if (aderror) {
                        GoogleIntrestial(thiss);
                        logAnalyticsEvent(mFirebaseAnalytics, "INTERG_ReloaD_");
                    }
                }
            }

        } else {
            logAnalyticsEvent(mFirebaseAnalytics, "INTERG_firsttime_Else");
            // Counted before the decision, so the call that brings the count past the gap is the
            // one that shows.
            adsclick++;

            if (admobINter != null) {

                // When AdsShowornot returns false, the stored ad is kept for a later call.
                if (AdsShowornot()) {
                    admobINter.show(thiss);
                    Is_InterAds_Showing = true;
                    logAnalyticsEvent(mFirebaseAnalytics, "INTERG_Show_");
                    logAnalyticsEvent(mFirebaseAnalytics, "INTERG_TotalShow_");

                }
            } else {

                if (isOnline(thiss)) {
                    if (aderror) {
                        GoogleIntrestial(thiss);
                        logAnalyticsEvent(mFirebaseAnalytics, "INTERG_ReloaD_");
                    }
                }
            }
        }

    }

    //*******************************netconnectionchcek*****************************


    public static boolean isOnline(Activity activity) {
        // Uses isConnected, which is stricter than Globclass.isConnected because that method also
        // accepts a connecting network; a null NetworkInfo means offline.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    //****************************AdsShowIntervaltime***********************************

    public static void starttimner() {
        // The flag is raised at once and cleared in onFinish; with ginter_CountDownTimer at 30000
        // it stays true for about 30 seconds.
        AdsShowIntervaltime = true;
        new CountDownTimer(ginter_CountDownTimer, 1000) {
            // The one-second tick does nothing, and only the finish clears the flag.
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                AdsShowIntervaltime = false;

            }
        }.start();
    }


}
