/*
 * Click handler shared by the buttons of two dialogs on OpenImageActivity, with the mode fixed at
 * construction picking the button. Mode 0 closes the private access dialog. Every other mode first
 * dismisses the permission dialog, then quits, opens this app's settings page, or asks for storage
 * permission again.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.telvebex.privategallery.album.activity.OpenImageActivity;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int mode;
    public final OpenImageActivity activity;

    public DialogClickListener2(OpenImageActivity openImageActivity, int i) {
        this.mode = i;
        this.activity = openImageActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.privateAccessDialog.dismiss();
                return;
            case 1:
                OpenImageActivity openImageActivity = this.activity;
                openImageActivity.permissionDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the task that share
                // its affinity, so the app leaves rather than showing an earlier screen.
                openImageActivity.finishAffinity();
                return;
            case 2:
                // Opens the system settings page of this app
                OpenImageActivity openImageActivity2 = this.activity;
                openImageActivity2.permissionDialog.dismiss();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The settings action expects a "package:" URI naming this app, built here from
                // the package name.
                intent.setData(Uri.fromParts("package", openImageActivity2.getPackageName(), null));
                // Request code 100 is recorded on the activity before the launch. With a null
                // launcher nothing opens, though the dialog is already dismissed.
                openImageActivity2.pendingRequest = 100;
                ActivityResultLauncher launcher = openImageActivity2.activityResultLauncher;
                if (launcher != null) {
                    launcher.launch(intent);
                    return;
                }
                return;
            default:
                OpenImageActivity openImageActivity3 = this.activity;
                openImageActivity3.permissionDialog.dismiss();
                // Permission is requested only when it is still missing; if it is already granted,
                // the dismiss is the whole effect.
                if (openImageActivity3.hasStoragePermission()) {
                    return;
                }
                openImageActivity3.requestStoragePermission();
                return;
        }
    }
}
