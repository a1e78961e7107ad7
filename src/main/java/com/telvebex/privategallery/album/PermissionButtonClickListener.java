/*
 * Click listener for the permission screen whose mode picks the action: mode 0 requests storage
 * permissions once, and any other mode logs a decline event and leaves through onBackPressed.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.view.View;

import com.telvebex.privategallery.album.activity.PermissionRequestActivity;
import com.telvebex.privategallery.album.constant.MainApp;

public final class PermissionButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final PermissionRequestActivity activity;

    public PermissionButtonClickListener(PermissionRequestActivity permissionActivity, int i) {
        this.mode = i;
        this.activity = permissionActivity;
    }

    public void onOpenSettingDialogClick(View view) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "dont_perm_btn_click");
        activity.onBackPressed();
    }

    // handles only the first click on the allow button
    public void onAllowBtnClick(final View view) {
        PermissionRequestActivity activity = this.activity;

        if (!activity.rationaleShown) {
            // The flag is set before the request, so later taps neither log the event again nor
            // request again.
            activity.rationaleShown = true;
            // Logs straight to the analytics instance with an empty Bundle, unlike the decline
            // path, which goes through CommonHelper.
            MainApp.mFirebaseAnalytics.logEvent("allow_perm_btn_click", new Bundle());
            activity.requestStoragePermissions();
        }
    }

    @Override
    public void onClick(View v) {
        if (mode != 0) {
            onOpenSettingDialogClick(v);
        } else {
            onAllowBtnClick(v);
        }
    }
}
