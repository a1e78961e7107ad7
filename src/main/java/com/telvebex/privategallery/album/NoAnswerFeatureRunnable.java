/*
 * The delayed step that CheckboxToggleListener posts for switch3. It passes the no-answer flag key
 * and the R.string.no_answer label to SettingActivity.setPreferenceWithConfirm, with false for
 * mode 0 and true for any other mode.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.activity.SettingActivity;

public final class NoAnswerFeatureRunnable implements Runnable {

    public NoAnswerFeatureRunnable(CheckboxToggleListener noAnswerToggleListener, int i) {
        this.mode = i;
        this.owner = noAnswerToggleListener;
    }

    public final CheckboxToggleListener owner;
    public final int mode;


    public final void run() {
        switch (this.mode) {
            case 0:
            CheckboxToggleListener checkboxToggleListener = this.owner;
            // The listener has already flipped switch3, so this step only forwards the new value.
            SettingActivity.setPreferenceWithConfirm(checkboxToggleListener.activity, false, checkboxToggleListener.preferences, "IS_NO_ANSWER_FEATURE_ENABLE", R.string.no_answer);
            return;
            default:
            CheckboxToggleListener checkboxToggleListener2 = this.owner;
            SettingActivity.setPreferenceWithConfirm(checkboxToggleListener2.activity, true, checkboxToggleListener2.preferences, "IS_NO_ANSWER_FEATURE_ENABLE", R.string.no_answer);
            return;
        }
    }
}
