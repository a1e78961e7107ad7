/*
 * Handles taps on one of three settings switches, with the mode picking which one. Each tap flips
 * the switch's checked state at once, except that switch1 is only ever set to checked here. It
 * then posts a runnable 500 ms later that passes the new value to
 * SettingActivity.setPreferenceWithConfirm. The posted runnables read the activity and preferences
 * back from this listener's fields.
 */
package com.telvebex.privategallery.album;

import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;

import com.telvebex.privategallery.album.activity.SettingActivity;

public final class CheckboxToggleListener implements View.OnClickListener {

    public CheckboxToggleListener(SettingActivity settingActivity, SharedPreferences sharedPreferences, int i) {
        this.mode = i;
        this.activity = settingActivity;
        this.preferences = sharedPreferences;
    }

    public final SettingActivity activity;
    /**
     * 0 drives switch2 and the missed-call flag, 1 drives switch1 and the complete-call flag, and
     * any other value drives switch3 and the no-answer flag.
     */
    public final int mode;
    public final SharedPreferences preferences;


    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
            SettingActivity settingActivity = this.activity;
            if (settingActivity.binding.switch2.isChecked()) {
                settingActivity.binding.switch2.setChecked(false);
                // Runnable mode 0 stores false and mode 1 stores true, so the stored value follows
                // the switch's new state. The no-argument Handler posts to the looper of the
                // thread that handles the click.
                new Handler().postDelayed(new FeatureFlagRunnable(this, 0), 500);
                return;
            }
            settingActivity.binding.switch2.setChecked(true);
            new Handler().postDelayed(new FeatureFlagRunnable(this, 1), 500);
            return;
            case 1:
            SettingActivity settingActivity2 = this.activity;
            if (settingActivity2.binding.switch1.isChecked()) {
                // Unlike the other two branches, switch1 stays checked here;
                // CompleteCallFeatureRunnable mode 0 unchecks it when it runs 500 ms later.
                new Handler().postDelayed(new CompleteCallFeatureRunnable(this, 0), 500);
                return;
            }
            settingActivity2.binding.switch1.setChecked(true);
            new Handler().postDelayed(new CompleteCallFeatureRunnable(this, 1), 500);
            return;
            default:
            SettingActivity settingActivity3 = this.activity;
            if (settingActivity3.binding.switch3.isChecked()) {
                settingActivity3.binding.switch3.setChecked(false);
                new Handler().postDelayed(new NoAnswerFeatureRunnable(this, 0), 500);
                return;
            }
            settingActivity3.binding.switch3.setChecked(true);
            new Handler().postDelayed(new NoAnswerFeatureRunnable(this, 1), 500);
            return;
        }
    }
}
