/*
 * A runnable whose mode picks one step of a preference change in SettingActivity. Mode 0 builds a
 * confirmation dialog whose two actions are new instances of this class in modes 2 and 3. Mode 2
 * stores false through updateToggle. Modes 1 and 3, and any mode above 3, store true.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.SharedPreferences;

import com.telvebex.privategallery.album.activity.SettingActivity;

public final class PreferenceUpdateRunnable implements Runnable {

    public PreferenceUpdateRunnable(SettingActivity settingActivity, String str, SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.activity = settingActivity;
        this.key = str;
        this.preferences = sharedPreferences;
    }

    public final SettingActivity activity;
    public final int mode;
    public final String key;
    public final SharedPreferences preferences;


    public final void run() {
        SharedPreferences sharedPreferences = this.preferences;
        String str = this.key;
        SettingActivity settingActivity = this.activity;
        switch (this.mode) {
            case 0:
            int i = SettingActivity.DEFAULT_VALUE;
            settingActivity.getClass();
            // The first runnable (mode 2) writes false and the second (mode 3) writes true, both
            // for the same key and preferences.
            Dialog createConfirmDialog = SettingActivity.createConfirmDialog(settingActivity, R.string.confirm_dialog_title, R.string.confirm_dialog_description, new PreferenceUpdateRunnable(settingActivity, str, sharedPreferences, 2), new PreferenceUpdateRunnable(settingActivity, str, sharedPreferences, 3));
            // show is called only when the returned dialog is not already on screen.
            if (!createConfirmDialog.isShowing()) {
                createConfirmDialog.show();
                return;
            }
            return;
            case 1:
            int i2 = SettingActivity.DEFAULT_VALUE;
            settingActivity.updateToggle(str, true, sharedPreferences);
            return;
            case 2:
            int i3 = SettingActivity.DEFAULT_VALUE;
            settingActivity.updateToggle(str, false, sharedPreferences);
            return;
            default:
            int i4 = SettingActivity.DEFAULT_VALUE;
            // This default covers mode 3 and any unknown mode, and both store true as mode 1 does.
            settingActivity.updateToggle(str, true, sharedPreferences);
            return;
        }
    }
}
