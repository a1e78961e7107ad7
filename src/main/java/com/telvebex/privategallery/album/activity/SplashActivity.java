/*
 * Shows the launch screen, resets app-wide ad and navigation flags held in static fields of other
 * classes, starts ad initialization and a background thread, and opens the next screen after a
 * delay. Navigation is driven by a timer: scheduleNavigation posts a DelayedAction on a Handler,
 * onPause removes it and onResume posts it again. pausedOnce records whether a pause happened in
 * between. navigateNext picks StartUpActivity, PermissionRequestActivity or MainActivity from a
 * stored first-launch flag and the storage permission, then finishes this screen. A second copy
 * started from the launcher over an existing task finishes itself at the end of onCreate.
 */
package com.telvebex.privategallery.album.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.MobileAds;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.ad.Intergoogleads;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.BaseActivity;
import com.telvebex.privategallery.album.AdInitListener;
import com.telvebex.privategallery.album.CommonHelper;
import com.telvebex.privategallery.album.AppSettings;
import com.telvebex.privategallery.album.PrefsManager;
import com.telvebex.privategallery.album.ActivityResultHandler;
import com.telvebex.privategallery.album.DelayedAction;
import com.telvebex.privategallery.album.BackgroundTask2;
import com.telvebex.privategallery.album.place.CategoryViewActivity;

public class SplashActivity extends BaseActivity {
    /**
     * Static, so it outlives any one instance. onPause sets it, onCreate clears it, and onResume
     * reads and clears it to tell a return from the background apart from the first resume.
     */
    public static boolean pausedOnce = false;
    /**
     * Interstitial unit id, switched in onCreate between the first-launch id and the regular id.
     */
    public static String interAdId = Globclass.GOOGLE_INTER;

    /**
     * Delay in milliseconds used when onResume has to schedule navigation from scratch; an
     * already-scheduled launch is posted again with 3000 instead.
     */
    public final int SPLASH_DELAY = 2000;
    /**
     * This field and launchRunnable stay null until scheduleNavigation runs, which is why onPause
     * and onResume check both before touching the callback.
     */
    public Handler handler;
    public DelayedAction launchRunnable;

    /**
     * Set to 100 just before onCreate's fallback path launches the write-settings screen; -1 means
     * that screen was never launched.
     */
    public int requestCode = -1;
    public ActivityResultLauncher<Intent> settingsLauncher = null;

    public SplashActivity() {
        super(0);
    }

    /**
     * Returns false when the service lookup or getActiveNetworkInfo throws, because ni then stays
     * null. For example, if the lookup gives null, the call on cm throws, the exception is caught,
     * and the result is false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = null;
        NetworkInfo ni = null;
        try {
            cm = (ConnectivityManager) ctx.getSystemService(CONNECTIVITY_SERVICE);
            ni = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ni != null && ni.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        // The analytics event is logged only after the default back handling has run.
        super.onBackPressed();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SplashAct_onBack");
    }

    public void scheduleNavigation(int delayMillis) {
        // A new Dialog is stored in the remote-config class's static field before that class is
        // called, so onPause can later find and dismiss it.
        Firebase_remote_confing_class.updateAppDialog = new Dialog(this);
        Firebase_remote_confing_class.Firebase_remote_confing_class(SplashActivity.this);

        // A Handler created with no arguments uses the calling thread's looper, so when this is
        // called from lifecycle methods the posted action runs on the main thread.
        handler = new Handler();
        launchRunnable = new DelayedAction(this, 7);
        handler.postDelayed(launchRunnable, delayMillis);
    }

    public void navigateNext() {
        // Prevents a second launch when a delayed post fires after the activity has already begun
        // finishing.
        if (isFinishing()) return;

        // Records, in a static field and in preferences, that the next screen was reached from the
        // splash.
        Globclass.isfromsplash = true;
        PrefsManager.getInstance().putBoolean2("isonaplsh", true);

        Intent intent;

        // While the stored "isFirstTimeAppLaunch" flag is false the user goes to StartUpActivity.
        // Otherwise the storage permission decides between PermissionRequestActivity and
        // MainActivity.
        if (!Utils.getInstance().GetBoolean(this, "isFirstTimeAppLaunch")) {
            MainApp.mFirebaseAnalytics.logEvent("SplashAct_to_startAct_intent", new Bundle());
            intent = new Intent(SplashActivity.this, StartUpActivity.class);
        } else {
            if (!Utils.isStoragePermissionGranted(this)) {
                MainApp.mFirebaseAnalytics.logEvent("SplashAct_to_PermAct_intent", new Bundle());
                intent = new Intent(SplashActivity.this, PermissionRequestActivity.class);
            } else {
                Utils.ismainclick = false;
                MainApp.mFirebaseAnalytics.logEvent("SplashAct_to_MainAct_intent", new Bundle());
                intent = new Intent(SplashActivity.this, MainActivity.class);
            }
        }

        // finish() comes after startActivity so that pressing back on the next screen does not
        // return to the splash.
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.themeCheck(this);
        // Each required child is looked up in turn, appname and then iconlogo, and the exception
        // names the first one missing.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        TextView appName = ViewBindings.findChildViewById(view, R.id.appname);
        ImageView iconLogo = ViewBindings.findChildViewById(view, R.id.iconlogo);
        int missingId = 0;
        if (appName == null) {
            missingId = R.id.appname;
        } else if (iconLogo == null) {
            missingId = R.id.iconlogo;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        setContentView((RelativeLayout) view);
        // Static flags in other classes are cleared on every creation, so values left by an
        // earlier session in the same process do not carry over.
        Globclass.isadshow = false;
        AppSettings.hidePlaceView = false;
        CategoryViewActivity.pendingRefresh = false;
        MainApp.mFirebaseAnalytics.logEvent("SplashAct_onCreate", new Bundle());

        // For example, while the stored flag is false interAdId becomes GOOGLE_INTER_FIRSTTIME;
        // once the flag is true it becomes GOOGLE_INTER.
        if (!Utils.getInstance().GetBoolean(this, "isFirstTimeAppLaunch")) {
            interAdId = Globclass.GOOGLE_INTER_FIRSTTIME;
        } else {
            interAdId = Globclass.GOOGLE_INTER;
        }

        PrefsManager.getInstance().putBoolean2("isclose", false);
        if (Utils.getInstance().GetTheme(this, "app_theme").equals("light")) {
            Utils.setLightStatusBar(this);
        } else {
            Utils.setDarkStatusBar(this);
        }


        // Ad SDK initialization completes asynchronously, and AdInitListener receives the
        // callback.
        MobileAds.initialize(SplashActivity.this, new AdInitListener(this, 1));
        PrefsManager.getInstance().putBoolean2("onvideofragment", false);
        // The interstitial limits and counters in Intergoogleads are reset to fixed starting
        // values: a maximum of 1, a countdown of 30000 and a gap of 2.
        Intergoogleads.ginter_max_inter_ads_show = 1;
        Intergoogleads.ginter_CountDownTimer = 30000;
        Intergoogleads.ginter_gapbetweentwointer = 2;
        Intergoogleads.firsttime = false;
        Intergoogleads.adsclick = 0;
        Intergoogleads.Origional_ads_show = 0;
        Intergoogleads.AdsShowIntervaltime = false;
        Intergoogleads.Is_InterAds_Showing = false;
        Globclass.issplash_intercall = false;
        Globclass.is_Show_interads_in_mainact_firstTime = false;

        // Cleared here so the first onResume after creation does not post navigation.
        pausedOnce = false;
        Firebase_remote_confing_class.isloaded_adsid = false;

        // BackgroundTask2 runs on its own thread, off the main thread.
        new Thread(new BackgroundTask2(this, 0)).start();

        // The catch is reached only if building the request or fetching the service throws. It
        // then opens the system write-settings screen for this package.
        try {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
            NetworkRequest request = builder.build();
            ConnectivityManager connectivitymanager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        } catch (Exception e) {
            try {
                e.printStackTrace();
                // registerForActivityResult is called during onCreate, before the activity is
                // started, as the Activity Result API requires.
                settingsLauncher = registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultHandler(this, 19)
                );
                Intent writeSettingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                writeSettingsIntent.setData(Uri.parse("package:" + getPackageName()));
                requestCode = 100;
                if (settingsLauncher != null) {
                    settingsLauncher.launch(writeSettingsIntent);
                }
            } catch (Exception ee) {
                ee.printStackTrace();
                // If anything in the first attempt threw, the same registration and launch are
                // tried once more.
                settingsLauncher = registerForActivityResult(
                        new ActivityResultContracts.StartActivityForResult(),
                        new ActivityResultHandler(this, 19)
                );
                Intent writeSettingsIntent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                writeSettingsIntent.setData(Uri.parse("package:" + getPackageName()));
                requestCode = 100;
                if (settingsLauncher != null) {
                    settingsLauncher.launch(writeSettingsIntent);
                }
            }
        }

        // Started again from the launcher on top of an existing task
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            finish();
            return;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SplashAct_onPause");
        // Recorded so that the next onResume knows to post navigation again.
        pausedOnce = true;
        Dialog updateAppDialog = Firebase_remote_confing_class.updateAppDialog;
        // The update dialog is dismissed so it is not left showing while the activity is in the
        // background.
        if (updateAppDialog != null && updateAppDialog.isShowing()) {
            Firebase_remote_confing_class.updateAppDialog.dismiss();
        }
        // Removing the pending action stops the delayed navigation from firing while the activity
        // is paused.
        if (handler != null && launchRunnable != null) {
            handler.removeCallbacks(launchRunnable);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SplashAct_onResume");
        // For example, pause 1500 ms into the 2000 ms wait and then resume: the same
        // launchRunnable is posted again with a full 3000 ms delay, not the 500 ms that was left.
        if (pausedOnce) {
            pausedOnce = false;
            if (handler != null && launchRunnable != null) {
                handler.postDelayed(launchRunnable, 3000);
            } else {
                scheduleNavigation(SPLASH_DELAY);
            }
        }
    }

    /**
     * Public so the settings launcher's callback (ActivityResultHandler type 19) can hand the result
     * on; the splash screen itself only needs the default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "SplashAct_onDestroy");
    }
}
