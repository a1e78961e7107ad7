/*
 * Click listener for the buttons of the permission dialog on PermissionRequestActivity. Mode 0
 * requests storage permissions again, mode 1 ends the app's task, and any other mode opens the
 * app's system settings page. Each path logs an analytics event and dismisses the dialog before
 * acting.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.telvebex.privategallery.album.activity.PermissionRequestActivity;
import com.telvebex.privategallery.album.constant.MainApp;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final int mode;
    public final PermissionRequestActivity activity;

    public PermissionDialogClickListener(PermissionRequestActivity permissionActivity, int i) {
        this.mode = i;
        this.activity = permissionActivity;
    }


    // for the open settings button
    public void onOpenSettingDialogClick(View view) {
        PermissionRequestActivity activity = this.activity;

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "open_setting_click");
        activity.permissionDialog.dismiss();

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from the package name points the settings screen at this app's
        // details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        // Request code 2222 lets the activity pick out the return from settings in
        // onActivityResult.
        activity.startActivityForResult(intent, 2222);
    }


    // for cancel button
    public void onCancelSettingDialogClick(View view) {
        PermissionRequestActivity activity = this.activity;

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "open_setting_close");
        activity.permissionDialog.dismiss();
        // Declining to open settings ends the task, as the same dialog does in MainActivity.
        activity.finishAffinity();
    }

    // for allow button
    public void onAllowBtnClick(View view) {
        PermissionRequestActivity activity = this.activity;

        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "prm_needed_allow_btn_click");
        activity.permissionDialog.dismiss();

        // When all required permissions are already granted, the click only closes the dialog.
        if (!activity.hasRequiredPermissions()) {
            activity.requestStoragePermissions();
        }
    }

    @Override
    public void onClick(View v) {
        // Only 0 and 1 are matched; every other value falls to the settings branch.
        switch (mode) {
            case 0:
                onAllowBtnClick(v);
                break;
            case 1:
                onCancelSettingDialogClick(v);
                break;
            default:
                onOpenSettingDialogClick(v);
        }
    }
}
