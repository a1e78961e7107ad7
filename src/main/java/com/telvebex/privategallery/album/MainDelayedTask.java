/*
 * Runs one of several deferred steps for MainActivity, chosen by variant. The steps are a
 * media-location permission request, passing ActionRunnable jobs to runOnNonMainThread, loading
 * media folders, polling for the overlay permission, opening the overlay dialog screen, checking
 * storage permission, or refreshing the layoutUnused3 panel. The polling variant reposts this same
 * instance on the activity's mainHandler, so one object can run many times until its condition is
 * met.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.callApp.OverLayDialog_Act;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;

public final class MainDelayedTask implements Runnable {
    // selects which task run performs
    public final int variant;
    public final MainActivity activity;

    public MainDelayedTask(MainActivity mainActivity, int i) {
        this.variant = i;
        this.activity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                // ACCESS_MEDIA_LOCATION exists only from API 29, so older devices skip the request
                // entirely. A check result other than 0 (PERMISSION_GRANTED) triggers the request,
                // and request code 111 comes back in the activity's permission result callback.
                if (Build.VERSION.SDK_INT >= 29) {
                    if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.ACCESS_MEDIA_LOCATION") != 0) {
                        ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.ACCESS_MEDIA_LOCATION"}, 111);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                MainActivity.runOnNonMainThread(new ActionRunnable(this, 27));
                return;
            case 2:
                MainActivity.runOnNonMainThread(new ActionRunnable(this, 29));
                return;
            case 3:
                MediaGettingHelper.getAllMediaFolders(mainActivity);
                return;
            case 4:
                // Polls for the overlay permission. While it is missing, this task reposts itself
                // every delayMillis, so the check repeats until the permission appears.
                if (Settings.canDrawOverlays(mainActivity)) {
                    CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_prm_recive_success");
                    // Removing any pending copies of this runnable ends the polling loop before
                    // the activity is relaunched.
                    mainActivity.mainHandler.removeCallbacks(this);
                    Intent intent = new Intent(mainActivity, MainActivity.class);
                    // 335544320 is FLAG_ACTIVITY_NEW_TASK combined with FLAG_ACTIVITY_CLEAR_TOP.
                    // Any activities above an existing MainActivity in its task are cleared.
                    intent.setFlags(335544320);
                    mainActivity.startActivity(intent);
                    return;
                }
                mainActivity.mainHandler.postDelayed(this, mainActivity.delayMillis);
                return;
            case 5:
                mainActivity.startActivity(new Intent(mainActivity, OverLayDialog_Act.class));
                return;
            case 6:
                mainActivity.checkStoragePermission();
                return;
            default:
                MainActivity mainActivity2 = MainActivity.instance;
                // Panel visibility works like this: with both the overlay and phone-state
                // permissions held it is GONE (8). Otherwise it is VISIBLE (0) unless isClosed is
                // true, in which case it is GONE. For example, overlay granted, phone state
                // missing and isClosed false shows the panel.
                if (Settings.canDrawOverlays(mainActivity) && MainActivity.hasPhoneStatePermission(mainActivity)) {
                    mainActivity.layoutUnused3.setVisibility(8);
                    return;
                } else if (!mainActivity.isClosed) {
                    mainActivity.layoutUnused3.setVisibility(0);
                    return;
                } else {
                    mainActivity.layoutUnused3.setVisibility(8);
                    return;
                }
        }
    }
}
