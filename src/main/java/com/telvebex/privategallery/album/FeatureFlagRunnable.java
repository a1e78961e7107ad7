/*
 * The delayed step that CheckboxToggleListener posts for switch2. It passes the missed-call flag
 * key and the R.string.missed_call label to SettingActivity.setPreferenceWithConfirm, with false
 * for mode 0 and true for any other mode.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.SettingActivity;

public final class FeatureFlagRunnable implements Runnable {

    public FeatureFlagRunnable(CheckboxToggleListener missedCallToggleListener, int i) {
        this.mode = i;
        this.owner = missedCallToggleListener;
    }

    public final CheckboxToggleListener owner;
    public final int mode;


    public final void run() {
        switch (this.mode) {
            case 0:
            CheckboxToggleListener checkboxToggleListener = this.owner;
            // The listener has already flipped switch2, so this step only forwards the new value.
            SettingActivity.setPreferenceWithConfirm(checkboxToggleListener.activity, false, checkboxToggleListener.preferences, "IS_MISSED_CALL_FEATURE_ENABLE", R.string.missed_call);
            return;
            default:
            CheckboxToggleListener checkboxToggleListener2 = this.owner;
            SettingActivity.setPreferenceWithConfirm(checkboxToggleListener2.activity, true, checkboxToggleListener2.preferences, "IS_MISSED_CALL_FEATURE_ENABLE", R.string.missed_call);
            return;
        }
    }
}
