/*
 * Handles clicks from the main screen's drawer, its dialogs and sheets, and the layoutUnused3
 * panel, with itemId picking one of cases 0 to 24 or the default. Each action works on the
 * MainActivity passed in. Most close the drawer or a dialog the activity holds, then start another
 * screen, request a permission or log an analytics event. Some defer work to ActionRunnable or
 * ActionRunnable2 built around this listener, through a Handler delay or runOnUiThread. Dialog
 * fields read here, such as phoneSettingDialog or exitBottomSheet, must already be set on the
 * activity before the matching click arrives.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PrivateSetLockActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.SettingActivity;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.PopupWindowDialog;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.List;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    // selects which action onClick performs
    public final int itemId;

    public MainMenuClickListener(MainActivity mainActivity, int i) {
        this.itemId = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        MainActivity mainActivity = this.activity;
        switch (this.itemId) {
            case 0:
                // 8388611 is Gravity.START, so each drawer case acts on the drawer at the leading
                // edge.
                mainActivity.binding.drawerLayout.closeDrawer(8388611);
                return;
            case 1:
                mainActivity.binding.drawerLayout.closeDrawer(8388611);
                // After this check, Utils.isCallRefrshfavouriteItem is false whichever value it
                // held before favourites opens.
                if (Utils.isCallRefrshfavouriteItem) {
                    Utils.isCallRefrshfavouriteItem = false;
                }
                mainActivity.startActivity(new Intent(mainActivity, FavouriteActivity.class));
                return;
            case 2:
                mainActivity.binding.drawerLayout.openDrawer(8388611);
                return;
            case 3:
                mainActivity.binding.drawerLayout.closeDrawer(8388611);
                // A stored OneTime value of "0" routes to SetLockAdvancedActivity, and any other
                // string routes to PrivateSetLockActivity.
                if (SettingsStore.getString(mainActivity, "OneTime").equals("0")) {
                    intent = new Intent(mainActivity, SetLockAdvancedActivity.class);
                } else {
                    intent = new Intent(mainActivity, PrivateSetLockActivity.class);
                }
                mainActivity.startActivity(intent);
                return;
            case 4:
                mainActivity.binding.drawerLayout.closeDrawer(8388611);
                // The Handler binds to the current thread's looper, here the UI thread.
                // ActionRunnable code 26 runs half a second after the drawer starts closing.
                new Handler().postDelayed(new ActionRunnable(this, 26), 500L);
                return;
            case 5:
                mainActivity.binding.drawerLayout.closeDrawer(8388611);
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            case 6:
                mainActivity.binding.drawerLayout.closeDrawer(8388611);
                mainActivity.startActivity(new Intent(mainActivity, TrashActivity.class));
                return;
            case 7:
                mainActivity.dialogUnused.dismiss();
                return;
            case 8:
                mainActivity.exitBigAdDialog.dismiss();
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity.
                mainActivity.finishAffinity();
                return;
            case 9:
                mainActivity.startActivity(new Intent(mainActivity, SearchActivity.class));
                return;
            case 10:
                Intent intent2 = new Intent(mainActivity, SetLanguageActivity.class);
                intent2.putExtra("clickonsetting", true);
                intent2.putExtra("intentValidation", 1);
                mainActivity.startActivity(intent2);
                return;
            case 11:
                // onClick already runs on the UI thread, so runOnUiThread executes ActionRunnable
                // code 28 immediately rather than queueing it.
                mainActivity.runOnUiThread(new ActionRunnable(this, 28));
                return;
            case 12:
                // The language is applied from the activity's stored bundle first. Then a popup
                // anchored to the clicked view is built with ActivityResultHandler code 14.
                mainActivity.applyLanguage(mainActivity.bundleUnused);
                new PopupWindowDialog<>(view, mainActivity, new ActivityResultHandler(mainActivity, 14));
                return;
            case 13:
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "callPrm_need_closeDia_click");
                mainActivity.phoneSettingDialog.dismiss();
                return;
            case 14:
                Globclass.issettingclick = true;
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "callPrm_need_openSetting_click");
                mainActivity.phoneSettingDialog.dismiss();
                // Opens this app's system details page. Request code 100 lets the activity tell
                // this result apart, and Globclass.issettingclick is already true when it returns.
                Intent intent3 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent3.setData(Uri.fromParts("package", mainActivity.getPackageName(), null));
                mainActivity.startActivityForResult(intent3, 100);
                return;
            case 15:
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "callPrm_need_allow_click");
                mainActivity.phoneNotDialog.dismiss();
                return;
            case 16:
                Intent intent4 = new Intent("android.intent.action.VIEW");
                intent4.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + mainActivity.getPackageName()));
                mainActivity.startActivity(intent4);
                return;
            case 17:
                mainActivity.phoneNotDialog.dismiss();
                // The phone permission is requested again only while it is still missing. If it is
                // already held, dismissing the dialog is the whole action.
                if (!mainActivity.hasPhonePermission()) {
                    MainApp.mFirebaseAnalytics.logEvent("Main_CallPermission_Deny_Requestagain", new Bundle());
                    mainActivity.requestPhonePermission();
                    return;
                }
                return;
            case 18:
                try {
                    Intent intent5 = new Intent("android.intent.action.SEND");
                    intent5.setType("text/plain");
                    intent5.putExtra("android.intent.extra.SUBJECT", mainActivity.getResources().getString(R.string.app_name1));
                    intent5.putExtra("android.intent.extra.TEXT", mainActivity.getResources().getString(R.string.txt_share_app_message) + "\n\nhttps://play.google.com/store/apps/details?id=" + mainActivity.getPackageName());
                    Intent createChooser = Intent.createChooser(intent5, "Choose one");
                    // 65536 is MATCH_DEFAULT_ONLY, and flag 3 grants both read and write URI
                    // access to each package that can handle the chooser. Any exception while
                    // building or starting the share is printed, and the click ends without
                    // sharing.
                    List<ResolveInfo> queryIntentActivities = mainActivity.getPackageManager().queryIntentActivities(createChooser, 65536);
                    if (!queryIntentActivities.isEmpty()) {
                        for (ResolveInfo resolveInfo : queryIntentActivities) {
                            mainActivity.grantUriPermission(resolveInfo.activityInfo.packageName, createChooser.getData(), 3);
                        }
                    }
                    mainActivity.startActivity(createChooser);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 19:
                mainActivity.exitBottomSheet.dismiss();
                return;
            case 20:
                Toast.makeText(mainActivity, mainActivity.getString(R.string.txt_we_are_grateful_for_your_support), 0).show();
                // The toast is short (0), and ActionRunnable2 code 0 runs one second later on a
                // Handler on this thread.
                new Handler().postDelayed(new ActionRunnable2(this, 0), 1000L);
                return;
            case 21:
                mainActivity.exitBottomSheet.dismiss();
                mainActivity.finishAffinity();
                // finishAffinity only schedules finishing, so this assignment still runs after it.
                Utils.checkStart = false;
                return;
            case 22:
                Utils.openPrivacyPolicy(mainActivity);
                return;
            case 23:
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_prm_dialog_setUp_click");
                MainActivity.overlayPermissionDialog.dismiss();
                // overlayRequested is set before either request. The phone permission is always
                // asked for first, and the overlay permission is requested straight away only once
                // the phone permission is already held.
                mainActivity.overlayRequested = true;
                if (!mainActivity.hasPhonePermission()) {
                    mainActivity.requestPhonePermission();
                    return;
                } else {
                    mainActivity.requestOverlayPermission();
                    return;
                }
            case 24:
                // The close choice is stored through PrefsManager before the panel is hidden, so
                // it is kept beyond this view.
                PrefsManager.getInstance().putBoolean2("isclose", true);
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_view_close_click");
                mainActivity.layoutUnused3.setVisibility(8);
                return;
            default:
                // This follows the same phone-then-overlay order as case 23, but it neither
                // dismisses overlayPermissionDialog nor sets overlayRequested.
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_prm_setting_click");
                MainActivity mainActivity2 = MainActivity.instance;
                if (!mainActivity.hasPhonePermission()) {
                    mainActivity.requestPhonePermission();
                    return;
                } else {
                    mainActivity.requestOverlayPermission();
                    return;
                }
        }
    }
}
