/*
 * The delayed step that CheckboxToggleListener posts for switch1. It passes the complete-call flag
 * to SettingActivity.setPreferenceWithConfirm, with false for mode 0 and true for any other mode.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.SettingActivity;

public final class CompleteCallFeatureRunnable implements Runnable {

    public CompleteCallFeatureRunnable(CheckboxToggleListener completeCallToggleListener, int i) {
        this.mode = i;
        this.owner = completeCallToggleListener;
    }

    public final CheckboxToggleListener owner;
    public final int mode;


    public final void run() {
        switch (this.mode) {
            case 0:
            CheckboxToggleListener checkboxToggleListener = this.owner;
            // Mode 0 unchecks switch1 here because the listener left it checked when it posted
            // this runnable.
            checkboxToggleListener.activity.binding.switch1.setChecked(false);
            SettingActivity.setPreferenceWithConfirm(checkboxToggleListener.activity, false, checkboxToggleListener.preferences, "IS_COMPLETE_CALL_FEATURE_ENABLE", R.string.complete_call);
            return;
            default:
            CheckboxToggleListener checkboxToggleListener2 = this.owner;
            SettingActivity.setPreferenceWithConfirm(checkboxToggleListener2.activity, true, checkboxToggleListener2.preferences, "IS_COMPLETE_CALL_FEATURE_ENABLE", R.string.complete_call);
            return;
        }
    }
}
