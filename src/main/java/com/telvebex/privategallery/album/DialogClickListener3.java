/*
 * Handles the buttons of the transparent permission dialog on OpenVideoActivity. Each branch
 * dismisses that dialog, then does one of three things: closes the app's task, opens this app's
 * system settings page, or asks for media permissions again and falls back to the settings dialog.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int type;
    public final OpenVideoActivity activity;

    public DialogClickListener3(OpenVideoActivity openVideoActivity, int i) {
        this.type = i;
        this.activity = openVideoActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        OpenVideoActivity openVideoActivity = this.activity;
        switch (i) {
            case 0:
                openVideoActivity.transparentDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity.
                openVideoActivity.finishAffinity();
                return;
            case 1:
                openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
                openVideoActivity.transparentDialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // A package URI carrying this app's package name makes the system open this app's
                // details screen. 1001 is the request code the activity receives on return.
                intent.setData(Uri.fromParts("package", openVideoActivity.getPackageName(), (String) null));
                openVideoActivity.startActivityForResult(intent, 1001);
                return;
            default:
                openVideoActivity.transparentDialog.dismiss();
                openVideoActivity.applyLanguage(openVideoActivity.savedInstanceState);
                // Above API 32 (Android 13 and later), media access uses READ_MEDIA_IMAGES and
                // READ_MEDIA_VIDEO. Older versions use the legacy external-storage permissions.
                int i2 = Build.VERSION.SDK_INT;
                if (i2 > 32) {
                    boolean shouldShowRequestPermissionRationale = openVideoActivity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_IMAGES");
                    boolean shouldShowRequestPermissionRationale2 = openVideoActivity.shouldShowRequestPermissionRationale("android.permission.READ_MEDIA_VIDEO");
                    // shouldShowRequestPermissionRationale returns false both when the user has
                    // chosen not to be asked again and when no rationale is due. If both calls
                    // return false, the code opens the settings dialog instead of making a new
                    // request; true for either permission retries the request.
                    if (shouldShowRequestPermissionRationale || shouldShowRequestPermissionRationale2) {
                        openVideoActivity.requestMediaPermissions();
                        return;
                    } else {
                        openVideoActivity.showSettingsDialog();
                        return;
                    }
                } else {
                    boolean shouldShowRequestPermissionRationale3 = openVideoActivity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
                    boolean shouldShowRequestPermissionRationale4 = openVideoActivity.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
                    if (shouldShowRequestPermissionRationale3 || shouldShowRequestPermissionRationale4) {
                        openVideoActivity.requestMediaPermissions();
                        return;
                    } else {
                        openVideoActivity.showSettingsDialog();
                        return;
                    }
                }
        }
    }
}
