/*
 * Button listener for a dialog. Each click dismisses the dialog and then runs the given runnable,
 * and both modes behave the same way.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.view.View;

import com.telvebex.privategallery.album.activity.SettingActivity;

public final class DialogConfirmListener implements View.OnClickListener {

    public DialogConfirmListener(Dialog dialog, Runnable runnable, int i) {
        this.mode = i;
        this.dialog = dialog;
        this.runnable = runnable;
    }

    public final Dialog dialog;
    public final int mode;
    public final Runnable runnable;


    public final void onClick(View view) {
        Runnable runnable = this.runnable;
        Dialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
            int i = SettingActivity.DEFAULT_VALUE;
            // The dialog is closed before the runnable starts, so the runnable always runs with
            // this dialog already dismissed.
            dialog.dismiss();
            runnable.run();
            return;
            default:
            int i2 = SettingActivity.DEFAULT_VALUE;
            dialog.dismiss();
            runnable.run();
            return;
        }
    }
}
