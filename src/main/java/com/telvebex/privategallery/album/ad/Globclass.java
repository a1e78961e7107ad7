/*
 * Holds app-wide advertising state as public static fields: ad unit IDs for each screen,
 * "yes"/"no" string switches, counters and the current progress dialog. Screens read the switches
 * directly, as StatusesActivity does with equals("yes"). They also update shared counters such as
 * ad_counter, so values last for the life of the process and are seen by every caller. A lazily
 * created singleton sits beside the statics but has no instance state. isConnected reports whether
 * a network is available, and progressdialog and progressdialogdismiss show and hide one blocking
 * dialog through the shared dDialog field.
 */
package com.telvebex.privategallery.album.ad;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.WindowUtils;

public class Globclass {


    public static boolean ads_progress = false;

    /**
     * Unit IDs are plain mutable strings; StatusesActivity passes STATUS_NATIVE_BANNER to its
     * native AdLoader when the status ad is enabled.
     */
    public static String CATEGORY_NATIVE_BANNER = "YOUR_CATEGORY_NATIVE_BANNER_AD_UNIT_ID";

    /**
     * Ends with the id query parameter, so appending a package name gives a store details page.
     */
    public static String playstore_link ="https://play.google.com/store/apps/details?id=";

    public static Globclass sIntance;

    public static NativeAd unifiedNativeAds;
    public static boolean is_Show_interads_in_mainact_firstTime = false;


    public static String LANGUAGE_NATIVE_ADS = "YOUR_LANGUAGE_NATIVE_ADS_AD_UNIT_ID";
    public static String EXITDIALOG_NATIVE_ADS = "YOUR_EXITDIALOG_NATIVE_ADS_AD_UNIT_ID";
    public static String MAIN_NATIVE_BANNER = "YOUR_MAIN_NATIVE_BANNER_AD_UNIT_ID";
    public static String SHOWFOLDER_NATIVE_BANNER = "YOUR_SHOWFOLDER_NATIVE_BANNER_AD_UNIT_ID";
    public static String SHOWPRIVATE_NATIVE_BANNER = "YOUR_SHOWPRIVATE_NATIVE_BANNER_AD_UNIT_ID";
    public static String FAVOURITE_NATIVE_BANNER = "YOUR_FAVOURITE_NATIVE_BANNER_AD_UNIT_ID";
    public static String TRASH_NATIVE_BANNER = "YOUR_TRASH_NATIVE_BANNER_AD_UNIT_ID";
    public static String STATUS_NATIVE_BANNER = "YOUR_STATUS_NATIVE_BANNER_AD_UNIT_ID";
    public static String MEDIA_NATIVE_BANNER = "YOUR_MEDIA_NATIVE_BANNER_AD_UNIT_ID";
    public static String DATADISPLAY_G_BANNER_ADS = "YOUR_DATADISPLAY_G_BANNER_ADS_AD_UNIT_ID";
    public static String SMS_G_BANNER_PRIVIEW_ACT = "YOUR_SMS_G_BANNER_PRIVIEW_ACT_AD_UNIT_ID";
    public static String GOOGLE_INTER = "YOUR_GOOGLE_INTER_AD_UNIT_ID";
    public static String GOOGLE_INTER_FIRSTTIME = "YOUR_GOOGLE_INTER_FIRSTTIME_AD_UNIT_ID";


    /**
     * StatusesActivity compares switches with equals("yes"), so any other value, including "Yes",
     * counts as off.
     */
    public static String Is_Show_Native_Mainact = "yes";
    public static String Is_Show_Native_Exitdialog = "yes";
    public static String Is_Show_Native_SHOWFOLDER = "yes";
    public static String Is_Show_Native_SHOWPRIVATE = "yes";
    public static String Is_Show_Native_Trashact = "yes";
    public static String Is_Show_Native_Categoryact = "no";
    /**
     * Defaults to "no", which makes StatusesActivity hide its ad strip.
     */
    public static String Is_Show_Native_STATUS = "no";
    public static String Is_Show_Native_Mediaact = "no";
    public static String Is_Show_Native_FAVOURITE = "yes";

    public static String Is_Show_G_Banner_PriviewAct = "yes";
    public static String Is_Show_Banner_DataDisplay = "no";

    public static String Is_Show_only_Moreapp_Categoryact = "no";
    public static String Is_Show_only_Moreapp_Mainact = "no";
    public static String Is_Show_only_Moreapp_Language = "no";
    public static String Is_Show_only_Moreapp_Exitdialog = "no";
    public static String Is_Show_only_Moreapp_Trashact = "no";
    public static String Is_Show_only_Moreapp_Mediaact = "no";
    public static String Is_Show_Only_More_App_Banner = "no";
    /**
     * When this is "yes", StatusesActivity shows only the more-app banner and never requests a
     * native ad, even when the more-app list is empty.
     */
    public static String only_show_more_app_native_banner = "no";
    public static String Is_Show_More_App_Banner_onFailed = "yes";
    public static String Is_Show_Moreapp_Banner_Datadisplay_OnFailed = "no";
    public static String Is_Show_Moreapp_Categoryact_OnFailed = "no";
    public static String Is_Show_Moreapp_Exitdialog_OnFailed = "yes";
    public static String Is_Show_Moreapp_Language_OnFailed = "yes";
    public static String Is_Show_Moreapp_Mainact_OnFailed = "yes";
    public static String Is_Show_Moreapp_Mediaact_OnFailed = "no";
    public static String Is_Show_Moreapp_Native_OnFailed = "yes";
    public static String Is_Show_Moreapp_Trashact_OnFailed = "yes";
    public static String Is_Show_Small_Native_Language = "no";
    public static String Is_Show_Big_Native_Language = "yes";
    public static boolean isfromsplash = false;
    /**
     * Holds the dialog from the latest progressdialog call; progressdialogdismiss acts only on
     * this one.
     */
    public static Dialog dDialog;
    public static boolean isloaded = false;
    public static boolean issettingclick = false;
    public static boolean issplash_intercall = false;
    public static boolean isadshow = false;
    public static boolean onpreviewback = false;
    public static String updatenow = "no";
    /**
     * Starts at -1 because StatusesActivity increments before indexing, so the first banner uses
     * entry 0.
     */
    public static int ad_counter = -1;
    public static String Is_Show_Only_Moreapp_Banner_Datadisplay = "no";
    public static boolean isappopen = false;
    public static String is_Show_interads_in_mainact_firstTime_server = "yes";

    /**
     * Sent as the max_ad_content_rating network extra in both native and interstitial ad requests.
     */
    public static String max_ad_content_rating = "PG";


    /**
     * The context argument is accepted but not stored.
     */
    public Globclass(Context context){



    }


    /**
     * Creates the instance on the first call only; later calls ignore their context and return the
     * same object.
     */
    public static Globclass init(Context context){
        if(null==sIntance){
            sIntance=new Globclass(context);
        }
        return sIntance;
    }

    /**
     * Returns null until init has run.
     */
    public static Globclass getInstance() {
        return sIntance;
    }



    /**
     * Returns false when no active network is reported or when the lookup throws, because the
     * caught exception leaves info0 null. A network that is still connecting counts as connected.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info0 = null;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            info0 = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e0) {
            e0.printStackTrace();
        }
        if (info0 != null && info0.isConnectedOrConnecting())
            return true;
        else
            return false;
    }




    public static String more_app_url = "http://203.0.113.10/moreapps/api/";
    public static String more_app_ac_name = "examplestudio";


    /**
     * Each call builds a new Dialog and stores it in dDialog. Back presses and outside touches
     * cannot cancel it, so it stays until progressdialogdismiss runs.
     */
    public static void progressdialog(Context context) {

        dDialog = new Dialog(context);
        dDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowUtils.setWindowBackground(dDialog.getWindow(), 0);
        dDialog.setContentView(R.layout.progress_dialog);
        dDialog.setCancelable(false);
        dDialog.setCanceledOnTouchOutside(false);
        // A dialog created just above is not yet showing, so this check passes on every call.
        if (!dDialog.isShowing()) {
            dDialog.show();
        }
    }

    public static void progressdialogdismiss() {
        // Does nothing before the first progressdialog call and does nothing when the dialog is
        // already gone.
        if (dDialog != null && dDialog.isShowing()) {
            dDialog.dismiss();
        }

    }


}
