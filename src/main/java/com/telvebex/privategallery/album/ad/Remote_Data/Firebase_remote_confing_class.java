/*
 * Pulls ad and update settings from Firebase Remote Config into static fields of Globclass and
 * Intergoogleads, then loads a list of promoted apps through a Retrofit service, and may prompt
 * the user to update. Firebase_remote_confing_class(Activity) is the entry point. It starts a
 * one-second tick timer and calls fetchAndActivate. Its completion listener copies each non-empty
 * value, stops the timer, calls Load_moredata, and opens the update dialog when
 * Globclass.updatenow is "yes". Both timers share the static seconds, running and adsrunnable
 * fields and one Handler, so the fetch path stops the first timer before the more-app load starts
 * the second. The update dialog leads through onUpdateClick to dismissAndGoToStore, which closes
 * the dialog and opens the store link held in Globclass.
 */
package com.telvebex.privategallery.album.ad.Remote_Data;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.UpdateClickListener;
import com.telvebex.privategallery.album.WindowUtils;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.Admoreapp;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.Admoreappdata;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.ClientApi;
import com.telvebex.privategallery.album.ad.Datagetformoreapp.InterfaceApi;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.constant.MainApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Firebase_remote_confing_class {
    /**
     * Gates the increment in both timer runnables. Both stop methods clear it and startmoreapptime
     * sets it, but starttime relies on its caller to set it first.
     */
    public static boolean running = true;
    /**
     * Elapsed ticks of whichever timer ran last. Each start method resets it to 0, and it is
     * appended to the success, failure and timeout event names. For example, a fetch that
     * completes about 4.5 seconds after start finds it at 5 and logs "remort_data_successtime5".
     */
    public static int seconds = 0;
    /**
     * Holds the runnable posted most recently by either start method. The stop methods remove only
     * this instance, so replacing it while an older one is still queued leaves the older one
     * ticking.
     */
    public static Runnable adsrunnable;
    /**
     * Set by the entry method to the Remote Config singleton and read again inside its completion
     * listener.
     */
    public static FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Created at class initialization with the no-argument constructor, so it posts to the Looper
     * of the thread that first loads this class; both timers and their removals go through it.
     */
    public static final Handler adshandler = new Handler();
    /**
     * Holds the Activity from the most recent entry call. It is used to build the update dialog
     * and to start the store intents, and it is checked for finishing before the dialog is shown.
     */
    public static Activity context;
    /**
     * Built in Load_moredata and reassigned only when creation succeeds, so after a failed
     * creation it still holds any service from an earlier call.
     */
    public static InterfaceApi more_interface;
    /**
     * Replaced by a fresh empty list on each load and filled when the response is HTTP 200 with
     * non-empty data. Code still holding the previous list reference does not see the new items.
     */
    public static List<Admoreappdata> moreapp_list = new ArrayList<>();
    /**
     * Set to true once a fetch succeeds; this class never sets it back to false.
     */
    public static boolean isloaded_adsid = false;
    /**
     * Created on the first openAppUpdateDialog call with the context of that moment and reused
     * afterwards. dismissAndGoToStore assumes it already exists.
     */
    public static Dialog updateAppDialog;

    /**
     * Logs the start event and sets running before calling starttime, because starttime does not
     * touch that flag; the Activity is stored for the later dialog and intents.
     */
    public static void Firebase_remote_confing_class(Activity context) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_loadstart");
        running = true;
        starttime();
        Firebase_remote_confing_class.context = context;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // A minimum fetch interval of zero makes each fetchAndActivate go to the backend instead
        // of reusing values cached within the default interval.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(0)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        // The listener is added without an executor, so it runs on the main thread once fetching
        // and activation finish, whether they succeed or fail.
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // getResult is true when activation replaced the previously active values
                        // and false when they were already current; here it only selects which
                        // analytics event is logged.
                        boolean updated = task.getResult();
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_success");
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_successtime" + seconds);
                        // Set before any value is copied, so it is already true even if a later
                        // parse in this listener throws.
                        isloaded_adsid = true;
                        if (updated) {
                            CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_updated_true");
                        } else {
                            CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_updated_false");
                        }
                        // Each key is read into a local first. The blocks below copy a value only
                        // when it is non-empty, so a key left blank keeps the built-in default in
                        // Globclass or Intergoogleads.
                        String GOOGLE_INTER = mFirebaseRemoteConfig.getString("GOOGLE_INTER");
                        String GOOGLE_INTER_FIRSTTIME = mFirebaseRemoteConfig.getString("GOOGLE_INTER_FIRSTTIME");
                        String is_Show_interads_in_mainact_firstTime_server = mFirebaseRemoteConfig.getString("is_Show_interads_in_mainact_firstTime_server");
                        String LANGUAGE_NATIVE_ADS = mFirebaseRemoteConfig.getString("LANGUAGE_NATIVE_ADS");
                        String Is_Show_Small_Native_Language = mFirebaseRemoteConfig.getString("Is_Show_Small_Native_Language");
                        String Is_Show_Big_Native_Language = mFirebaseRemoteConfig.getString("Is_Show_Big_Native_Language");
                        String Is_Show_Moreapp_Language_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Language_OnFailed");
                        String Is_Show_only_Moreapp_Language = mFirebaseRemoteConfig.getString("Is_Show_only_Moreapp_Language");
                        String EXITDIALOG_NATIVE_ADS = mFirebaseRemoteConfig.getString("EXITDIALOG_NATIVE_ADS");
                        String Is_Show_Native_Exitdialog = mFirebaseRemoteConfig.getString("Is_Show_Native_Exitdialog");
                        String Is_Show_Moreapp_Exitdialog_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Exitdialog_OnFailed");
                        String Is_Show_only_Moreapp_Exitdialog = mFirebaseRemoteConfig.getString("Is_Show_only_Moreapp_Exitdialog");
                        String MAIN_NATIVE_BANNER = mFirebaseRemoteConfig.getString("MAIN_NATIVE_BANNER");
                        String Is_Show_Native_Mainact = mFirebaseRemoteConfig.getString("Is_Show_Native_Mainact");
                        String Is_Show_Moreapp_Mainact_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Mainact_OnFailed");
                        String Is_Show_only_Moreapp_Mainact = mFirebaseRemoteConfig.getString("Is_Show_only_Moreapp_Mainact");
                        String FAVOURITE_NATIVE_BANNER = mFirebaseRemoteConfig.getString("FAVOURITE_NATIVE_BANNER");
                        String Is_Show_Native_FAVOURITE = mFirebaseRemoteConfig.getString("Is_Show_Native_FAVOURITE");
                        String SHOWFOLDER_NATIVE_BANNER = mFirebaseRemoteConfig.getString("SHOWFOLDER_NATIVE_BANNER");
                        String Is_Show_Native_SHOWFOLDER = mFirebaseRemoteConfig.getString("Is_Show_Native_SHOWFOLDER");
                        String SHOWPRIVATE_NATIVE_BANNER = mFirebaseRemoteConfig.getString("SHOWPRIVATE_NATIVE_BANNER");
                        String Is_Show_Native_SHOWPRIVATE = mFirebaseRemoteConfig.getString("Is_Show_Native_SHOWPRIVATE");
                        String STATUS_NATIVE_BANNER = mFirebaseRemoteConfig.getString("STATUS_NATIVE_BANNER");
                        String Is_Show_Native_STATUS = mFirebaseRemoteConfig.getString("Is_Show_Native_STATUS");
                        String Is_Show_Moreapp_Native_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Native_OnFailed");
                        String only_show_more_app_native_banner = mFirebaseRemoteConfig.getString("only_show_more_app_native_banner");
                        String TRASH_NATIVE_BANNER = mFirebaseRemoteConfig.getString("TRASH_NATIVE_BANNER");
                        String Is_Show_Native_Trashact = mFirebaseRemoteConfig.getString("Is_Show_Native_Trashact");
                        String Is_Show_Moreapp_Trashact_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Trashact_OnFailed");
                        String Is_Show_only_Moreapp_Trashact = mFirebaseRemoteConfig.getString("Is_Show_only_Moreapp_Trashact");
                        String MEDIA_NATIVE_BANNER = mFirebaseRemoteConfig.getString("MEDIA_NATIVE_BANNER");
                        String Is_Show_Native_Mediaact = mFirebaseRemoteConfig.getString("Is_Show_Native_Mediaact");
                        String Is_Show_Moreapp_Mediaact_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Mediaact_OnFailed");
                        String Is_Show_only_Moreapp_Mediaact = mFirebaseRemoteConfig.getString("Is_Show_only_Moreapp_Mediaact");
                        String CATEGORY_NATIVE_BANNER = mFirebaseRemoteConfig.getString("CATEGORY_NATIVE_BANNER");
                        String Is_Show_Native_Categoryact = mFirebaseRemoteConfig.getString("Is_Show_Native_Categoryact");
                        String Is_Show_Moreapp_Categoryact_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Categoryact_OnFailed");
                        String Is_Show_only_Moreapp_Categoryact = mFirebaseRemoteConfig.getString("Is_Show_only_Moreapp_Categoryact");
                        String DATADISPLAY_G_BANNER_ADS = mFirebaseRemoteConfig.getString("DATADISPLAY_G_BANNER_ADS");
                        String Is_Show_Banner_DataDisplay = mFirebaseRemoteConfig.getString("Is_Show_Banner_DataDisplay");
                        String Is_Show_Moreapp_Banner_Datadisplay_OnFailed = mFirebaseRemoteConfig.getString("Is_Show_Moreapp_Banner_Datadisplay_OnFailed");
                        String Is_Show_Only_Moreapp_Banner_Datadisplay = mFirebaseRemoteConfig.getString("Is_Show_Only_Moreapp_Banner_Datadisplay");
                        String SMS_G_BANNER_PRIVIEW_ACT = mFirebaseRemoteConfig.getString("SMS_G_BANNER_PRIVIEW_ACT");
                        String Is_Show_G_Banner_PriviewAct = mFirebaseRemoteConfig.getString("Is_Show_G_Banner_PriviewAct");
                        String Is_Show_More_App_Banner_onFailed = mFirebaseRemoteConfig.getString("Is_Show_More_App_Banner_onFailed");
                        String Is_Show_Only_More_App_Banner = mFirebaseRemoteConfig.getString("Is_Show_Only_More_App_Banner");

                        String more_app_url = mFirebaseRemoteConfig.getString("more_app_url");
                        String more_app_ac_name = mFirebaseRemoteConfig.getString("more_app_ac_name");
                        String max_ad_content_rating = mFirebaseRemoteConfig.getString("max_ad_content_rating");

                        String updatenow = mFirebaseRemoteConfig.getString("updatenow");
                        String playstore_link = mFirebaseRemoteConfig.getString("playstore_link");

                        String ginter_max_inter_ads_show = mFirebaseRemoteConfig.getString("ginter_max_inter_ads_show");
                        String ginter_CountDownTimer = mFirebaseRemoteConfig.getString("ginter_CountDownTimer");
                        String ginter_gapbetweentwointer = mFirebaseRemoteConfig.getString("ginter_gapbetweentwointer");

                        String firsttime = mFirebaseRemoteConfig.getString("firsttime");
                        // String.matches treats its argument as a regular expression, and the
                        // empty pattern matches only the empty string. The test is therefore true
                        // for any non-empty value, including a single space.
                        if (!GOOGLE_INTER.matches("")) {
                            Globclass.GOOGLE_INTER = GOOGLE_INTER;
                        }
                        if (!GOOGLE_INTER_FIRSTTIME.matches("")) {
                            Globclass.GOOGLE_INTER_FIRSTTIME = GOOGLE_INTER_FIRSTTIME;
                        }
                        if (!is_Show_interads_in_mainact_firstTime_server.matches("")) {
                            Globclass.is_Show_interads_in_mainact_firstTime_server = is_Show_interads_in_mainact_firstTime_server;
                        }
                        if (!LANGUAGE_NATIVE_ADS.matches("")) {
                            Globclass.LANGUAGE_NATIVE_ADS = LANGUAGE_NATIVE_ADS;
                        }
                        if (!Is_Show_Small_Native_Language.matches("")) {
                            Globclass.Is_Show_Small_Native_Language = Is_Show_Small_Native_Language;
                        }
                        if (!Is_Show_Big_Native_Language.matches("")) {
                            Globclass.Is_Show_Big_Native_Language = Is_Show_Big_Native_Language;
                        }
                        if (!Is_Show_Moreapp_Language_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Language_OnFailed = Is_Show_Moreapp_Language_OnFailed;
                        }

                        if (!Is_Show_only_Moreapp_Language.matches("")) {
                            Globclass.Is_Show_only_Moreapp_Language = Is_Show_only_Moreapp_Language;
                        }

                        // The remaining string keys follow the same rule: each non-empty remote
                        // value overwrites the Globclass field of the same name, and an empty one
                        // leaves that field untouched.
                        if (!EXITDIALOG_NATIVE_ADS.matches("")) {
                            Globclass.EXITDIALOG_NATIVE_ADS = EXITDIALOG_NATIVE_ADS;
                        }
                        if (!Is_Show_Native_Exitdialog.matches("")) {
                            Globclass.Is_Show_Native_Exitdialog = Is_Show_Native_Exitdialog;
                        }
                        if (!Is_Show_Moreapp_Exitdialog_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Exitdialog_OnFailed = Is_Show_Moreapp_Exitdialog_OnFailed;
                        }
                        if (!Is_Show_only_Moreapp_Exitdialog.matches("")) {
                            Globclass.Is_Show_only_Moreapp_Exitdialog = Is_Show_only_Moreapp_Exitdialog;
                        }

                        if (!MAIN_NATIVE_BANNER.matches("")) {
                            Globclass.MAIN_NATIVE_BANNER = MAIN_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_Mainact.matches("")) {
                            Globclass.Is_Show_Native_Mainact = Is_Show_Native_Mainact;
                        }
                        if (!Is_Show_Moreapp_Mainact_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Mainact_OnFailed = Is_Show_Moreapp_Mainact_OnFailed;
                        }
                        if (!Is_Show_only_Moreapp_Mainact.matches("")) {
                            Globclass.Is_Show_only_Moreapp_Mainact = Is_Show_only_Moreapp_Mainact;
                        }

                        if (!FAVOURITE_NATIVE_BANNER.matches("")) {
                            Globclass.FAVOURITE_NATIVE_BANNER = FAVOURITE_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_FAVOURITE.matches("")) {
                            Globclass.Is_Show_Native_FAVOURITE = Is_Show_Native_FAVOURITE;
                        }

                        if (!SHOWFOLDER_NATIVE_BANNER.matches("")) {
                            Globclass.SHOWFOLDER_NATIVE_BANNER = SHOWFOLDER_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_SHOWFOLDER.matches("")) {
                            Globclass.Is_Show_Native_SHOWFOLDER = Is_Show_Native_SHOWFOLDER;
                        }

                        if (!SHOWPRIVATE_NATIVE_BANNER.matches("")) {
                            Globclass.SHOWPRIVATE_NATIVE_BANNER = SHOWPRIVATE_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_SHOWPRIVATE.matches("")) {
                            Globclass.Is_Show_Native_SHOWPRIVATE = Is_Show_Native_SHOWPRIVATE;
                        }

                        if (!STATUS_NATIVE_BANNER.matches("")) {
                            Globclass.STATUS_NATIVE_BANNER = STATUS_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_STATUS.matches("")) {
                            Globclass.Is_Show_Native_STATUS = Is_Show_Native_STATUS;
                        }
                        if (!Is_Show_Moreapp_Native_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Native_OnFailed = Is_Show_Moreapp_Native_OnFailed;
                        }

                        if (!only_show_more_app_native_banner.matches("")) {
                            Globclass.only_show_more_app_native_banner = only_show_more_app_native_banner;
                        }


                        if (!TRASH_NATIVE_BANNER.matches("")) {
                            Globclass.TRASH_NATIVE_BANNER = TRASH_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_Trashact.matches("")) {
                            Globclass.Is_Show_Native_Trashact = Is_Show_Native_Trashact;
                        }
                        if (!Is_Show_Moreapp_Trashact_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Trashact_OnFailed = Is_Show_Moreapp_Trashact_OnFailed;
                        }
                        if (!Is_Show_only_Moreapp_Trashact.matches("")) {
                            Globclass.Is_Show_only_Moreapp_Trashact = Is_Show_only_Moreapp_Trashact;
                        }

                        if (!MEDIA_NATIVE_BANNER.matches("")) {
                            Globclass.MEDIA_NATIVE_BANNER = MEDIA_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_Mediaact.matches("")) {
                            Globclass.Is_Show_Native_Mediaact = Is_Show_Native_Mediaact;
                        }
                        if (!Is_Show_Moreapp_Mediaact_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Mediaact_OnFailed = Is_Show_Moreapp_Mediaact_OnFailed;
                        }
                        if (!Is_Show_only_Moreapp_Mediaact.matches("")) {
                            Globclass.Is_Show_only_Moreapp_Mediaact = Is_Show_only_Moreapp_Mediaact;
                        }

                        if (!CATEGORY_NATIVE_BANNER.matches("")) {
                            Globclass.CATEGORY_NATIVE_BANNER = CATEGORY_NATIVE_BANNER;
                        }
                        if (!Is_Show_Native_Categoryact.matches("")) {
                            Globclass.Is_Show_Native_Categoryact = Is_Show_Native_Categoryact;
                        }
                        if (!Is_Show_Moreapp_Categoryact_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Categoryact_OnFailed = Is_Show_Moreapp_Categoryact_OnFailed;
                        }
                        if (!Is_Show_only_Moreapp_Categoryact.matches("")) {
                            Globclass.Is_Show_only_Moreapp_Categoryact = Is_Show_only_Moreapp_Categoryact;
                        }

                        if (!DATADISPLAY_G_BANNER_ADS.matches("")) {
                            Globclass.DATADISPLAY_G_BANNER_ADS = DATADISPLAY_G_BANNER_ADS;
                        }
                        if (!Is_Show_Banner_DataDisplay.matches("")) {
                            Globclass.Is_Show_Banner_DataDisplay = Is_Show_Banner_DataDisplay;
                        }
                        if (!Is_Show_Moreapp_Banner_Datadisplay_OnFailed.matches("")) {
                            Globclass.Is_Show_Moreapp_Banner_Datadisplay_OnFailed = Is_Show_Moreapp_Banner_Datadisplay_OnFailed;
                        }
                        if (!Is_Show_Only_Moreapp_Banner_Datadisplay.matches("")) {
                            Globclass.Is_Show_Only_Moreapp_Banner_Datadisplay = Is_Show_Only_Moreapp_Banner_Datadisplay;
                        }


                        if (!SMS_G_BANNER_PRIVIEW_ACT.matches("")) {
                            Globclass.SMS_G_BANNER_PRIVIEW_ACT = SMS_G_BANNER_PRIVIEW_ACT;
                        }
                        if (!Is_Show_G_Banner_PriviewAct.matches("")) {
                            Globclass.Is_Show_G_Banner_PriviewAct = Is_Show_G_Banner_PriviewAct;
                        }

                        if (!Is_Show_More_App_Banner_onFailed.matches("")) {
                            Globclass.Is_Show_More_App_Banner_onFailed = Is_Show_More_App_Banner_onFailed;
                        }

                        if (!Is_Show_Only_More_App_Banner.matches("")) {
                            Globclass.Is_Show_Only_More_App_Banner = Is_Show_Only_More_App_Banner;
                        }


                        //more app
                        if (!more_app_url.matches("")) {
                            // The base URL and account name copied here are read by Load_moredata
                            // a few steps later in this same listener, so a new value takes effect
                            // on this run.
                            Globclass.more_app_url = more_app_url;
                        }
                        if (!more_app_ac_name.matches("")) {
                            Globclass.more_app_ac_name = more_app_ac_name;
                        }
                        if (!max_ad_content_rating.matches("")) {
                            Globclass.max_ad_content_rating = max_ad_content_rating;
                        }

                        if (!updatenow.matches("")) {
                            // Compared with "yes" after Load_moredata is called; any other
                            // non-empty value keeps the update dialog from opening.
                            Globclass.updatenow = updatenow;
                        }
                        if (!playstore_link.matches("")) {
                            // This link is the URI that gotoPlayStore opens, both in the direct
                            // attempt and in the browser fallback.
                            Globclass.playstore_link = playstore_link;
                        }


                        if (!ginter_max_inter_ads_show.matches("")) {
                            // These three values must be decimal integer text such as "3".
                            // Integer.parseInt throws NumberFormatException on anything else, and
                            // because the listener has no catch, the later parses, stoptime,
                            // Load_moredata and the update check would then not run.
                            Intergoogleads.ginter_max_inter_ads_show = Integer.parseInt(ginter_max_inter_ads_show);
                        }

                        if (!ginter_gapbetweentwointer.matches("")) {
                            Intergoogleads.ginter_gapbetweentwointer = Integer.parseInt(ginter_gapbetweentwointer);
                        }

                        if (!ginter_CountDownTimer.matches("")) {
                            Intergoogleads.ginter_CountDownTimer = Integer.parseInt(ginter_CountDownTimer);
                        }

                        if (!firsttime.matches("")) {
                            // Boolean.parseBoolean returns true only for "true" in any letter
                            // case, so "yes" or "1" sets firsttime to false.
                            Intergoogleads.firsttime = Boolean.parseBoolean(firsttime);
                        }


                        // The fetch timer must stop before Load_moredata. startmoreapptime
                        // overwrites adsrunnable and seconds, so a fetch runnable still queued
                        // could no longer be removed through stoptime.
                        stoptime();

                        Load_moredata();


                        // Reads the Globclass value, so when the remote value is blank, whatever
                        // default Globclass holds decides. The finishing check keeps the dialog
                        // from being attached to an Activity that is closing.
                        if (Globclass.updatenow.equals("yes")) {
                            Activity currentContext = Firebase_remote_confing_class.context;
                            if (currentContext != null && !currentContext.isFinishing()) {
                                openAppUpdateDialog();
                            }

                        }

                    } else {
                        // On failure the timer stops before the events are logged, and the elapsed
                        // count goes into the name, for example "remort_data_failedtime3". No
                        // Globclass value changes and Load_moredata is not called.
                        stoptime();
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_failed");
                        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "remort_data_failedtime" + seconds);
                    }
                });
    }


    /**
     * Starts the more-app timer, builds the service for Globclass.more_app_url and requests the
     * list for Globclass.more_app_ac_name asynchronously. The early return, the response callback
     * and the failure callback each stop the timer.
     */
    private static void Load_moredata() {
        startmoreapptime();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "moreapp_Load_moredata");

        // If building the client throws IllegalArgumentException, the exception is printed and
        // more_interface keeps its previous value, which is why the null check follows.
        try {
            more_interface = ClientApi.getClient(Globclass.more_app_url).create(InterfaceApi.class);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // True only when no call so far has created a service. The timer is stopped before
        // returning so it does not keep ticking until the 120-second timeout.
        if (more_interface == null) {

            stopmoreapptime();
            return;
        }
        // The list is replaced before the request, so entries from an earlier load are dropped
        // even if this request fails.
        moreapp_list = new ArrayList<>();
        Call<Admoreapp> admoreappcall = more_interface.getmore_list(Globclass.more_app_ac_name);
        admoreappcall.enqueue(new Callback<Admoreapp>() {
            @Override
            public void onResponse(Call<Admoreapp> call, Response<Admoreapp> response) {
                // This success event is logged for any HTTP response, including error codes. Items
                // are added only for code 200 with a body whose data is non-null and non-empty.
                MainApp.mFirebaseAnalytics.logEvent("moreapp_load_success", new Bundle());
                stopmoreapptime();
                if (response.code() == 200) {

                    Admoreapp body = response.body();
                    if (body != null) {
                        List<Admoreappdata> data = body.getData();

                        if (data != null && !data.isEmpty()) {
                            // Appends to the list created just before the request, so it holds
                            // only this response's items.
                            moreapp_list.addAll(data);
                            for (int i = 0; i < moreapp_list.size(); i++) {
                            }
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<Admoreapp> call, Throwable t) {
                // Reached for network or conversion failures. cancel marks the call as cancelled,
                // and the list stays empty from the reset above.
                MainApp.mFirebaseAnalytics.logEvent("Load_moreapp_Load_fail", new Bundle());
                call.cancel();
                stopmoreapptime();
            }
        });
    }


    /**
     * Takes a View so it fits the shape of a click handler; it requires openAppUpdateDialog to
     * have created updateAppDialog first.
     */
    public static void onUpdateClick(View view) {

        dismissAndGoToStore(view);
    }


    /**
     * Opens playstore_link with a generic view intent. If starting it throws, for example when no
     * app handles the link, it retries with a selector aimed at browser apps. That second start
     * sits outside the try, so an exception there reaches the caller.
     */
    public static void gotoPlayStore() {
        try {


            Intent in = new Intent(Intent.ACTION_VIEW);
            // Uri.parse does not validate the text, so an unusable link shows up only when
            // startActivity fails.
            in.setData(Uri.parse(Globclass.playstore_link));
            context.startActivity(in);
        } catch (Exception e) {
            e.printStackTrace();
            // Fall back to opening the link in a browser app
            String url = Globclass.playstore_link;
            // makeMainSelectorActivity places the browser category on a selector intent, so the
            // system resolves a browser app and hands it the same link, set as data below.
            Intent intent = Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);

        }
    }

    /**
     * Dismisses the dialog before navigating, so it is no longer showing over the Activity when
     * the user comes back.
     */
    private static void dismissAndGoToStore(View view) {
        updateAppDialog.dismiss();
        gotoPlayStore();
    }

    /**
     * Reuses one dialog across calls. It stays bound to the Activity that was in context when it
     * was first created, so later calls with a different Activity still show it on the first one.
     */
    public static void openAppUpdateDialog() {
        if (updateAppDialog == null) {
            updateAppDialog = new Dialog(context);
        }
        // The content is set on every call, which rebuilds the views; the click listener is
        // therefore attached after this and reattached each time.
        updateAppDialog.setContentView(R.layout.dialog_common);
        // 17 is Gravity.CENTER, and -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height,
        // which gives a centred full-width dialog.
        updateAppDialog.getWindow().setGravity(17);
        updateAppDialog.getWindow().setLayout(-1, -2);
        WindowUtils.setWindowBackground(updateAppDialog.getWindow(), 0);
        updateAppDialog.setCancelable(true);
        updateAppDialog.setCanceledOnTouchOutside(true);
        // The isShowing check lets repeated calls refresh the content without calling show a
        // second time.
        if (!updateAppDialog.isShowing()) {
            updateAppDialog.show();
        }


        // findViewById searches the content set above. The layout must contain btnUpdateApp, or
        // this line throws NullPointerException.
        updateAppDialog.findViewById(R.id.btnUpdateApp).setOnClickListener(new UpdateClickListener());

    }

    // Counts seconds while the more-app list loads; gives up after 120 seconds
    public static void startmoreapptime() {
        // Resets the shared counter and, unlike starttime, sets running itself. The first post
        // runs as soon as the handler gets to it and moves seconds from 0 to 1.
        seconds = 0;
        running = true;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int secToshow = seconds % 60;
                String timetoshow = String.format(Locale.getDefault(), "%02d", secToshow);

                // The check comes before the increment. With one tick per second, seconds reaches
                // 120 on the run about 119 seconds in, the next run hits this branch, and the
                // event name always ends in 120.
                if (seconds == 120) {
                    MainApp.mFirebaseAnalytics.logEvent("time_out_loaddata_moreapp" + seconds, new Bundle());
                    stopmoreapptime();
                    return;
                }

                // When running is false the count stops advancing, but the runnable still reposts
                // itself; only removeCallbacks in a stop method ends the loop.
                if (running) {
                    seconds++;
                }

                // Each delay of 1000 ms is measured from the end of a run, so the ticks
                // approximate seconds and can drift later over time.
                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);
    }

    // Counts seconds while remote config is fetched; gives up after 120 seconds
    public static void starttime() {
        // Does not set running. The entry method sets it to true just before calling this; without
        // that, a previous stop would leave seconds frozen at 0, the 120 check would never fire
        // and the loop would repost forever.
        seconds = 0;
        adsrunnable = new Runnable() {
            @Override
            public void run() {
                int secToshow = seconds % 60;
                String timetoshow = String.format(Locale.getDefault(), "%02d", secToshow);

                // Same 120-tick limit as the more-app timer, logging "Remort_120_TIMEOUT120" and
                // stopping. The fetch itself is not cancelled, so its listener can still run later
                // and will log the count at that moment.
                if (seconds == 120) {
                    MainApp.mFirebaseAnalytics.logEvent("Remort_120_TIMEOUT" + seconds, new Bundle());
                    stoptime();
                    return;
                }
                if (running) {
                    seconds++;
                }

                adshandler.postDelayed(this, 1000);
            }
        };
        adshandler.post(adsrunnable);
    }

    public static void stopmoreapptime() {

        // Clears running and removes adsrunnable. Because both timers share that field, this stops
        // whichever timer posted last, exactly as stoptime does.
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);

        }
    }

    public static void stoptime() {

        // adshandler is final and assigned when the class loads, so only adsrunnable can be null
        // here, which happens before either start method has run.
        if (adshandler != null && adsrunnable != null) {
            running = false;
            adshandler.removeCallbacks(adsrunnable);

        }
    }

}
