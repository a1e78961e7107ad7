/*
 * Click handler for the security-question step of lock setup. Action 0 hides the keyboard, 1 goes
 * back, and any other value saves the question and answer. Saving rejects an empty answer, stores
 * a "OneTime" marker, the chosen question text and the answer, and confirms with a toast. It then
 * closes the keyboard and dialog, finishes this activity and opens ShowPrivateDataActivity.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;

public final class SecurityQuestionClickListener implements View.OnClickListener {
    public final int action;
    public final SetLockAdvancedActivity activity;

    public SecurityQuestionClickListener(SetLockAdvancedActivity setLockAdvancedActivity, int i) {
        this.action = i;
        this.activity = setLockAdvancedActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.hideKeyboard();
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            default:
                // Only an exactly empty answer is refused; whitespace-only text passes and is
                // stored as typed.
                if (((EditText) this.activity.binding.primaryView).getText().toString().equals("")) {
                    SetLockAdvancedActivity setLockAdvancedActivity = this.activity;
                    Toast.makeText(setLockAdvancedActivity.getApplicationContext(), setLockAdvancedActivity.getString(R.string.txt_please_write_your_answer), 0).show();
                    return;
                }
                SettingsStore.putString(this.activity, "OneTime", "1");
                // The spinner's selected index is used as an index into getSecurityQuestions(), so
                // both must list the questions in the same order and number.
                SettingsStore.putString(this.activity, "SecurityQue", (String) SetLockAdvancedActivity.getSecurityQuestions().get(((MaterialSpinner) this.activity.binding.secondaryView).getSelectedIndex()));
                SettingsStore.putString(this.activity, "SecurityAns", ((EditText) this.activity.binding.primaryView).getText().toString());
                SetLockAdvancedActivity setLockAdvancedActivity2 = this.activity;
                Toast.makeText(setLockAdvancedActivity2.getApplicationContext(), setLockAdvancedActivity2.getString(R.string.txt_lock_screen_set_successfully), 0).show();
                // The keyboard and dialog are closed before finish(), and the next activity is
                // started from the same finishing instance.
                this.activity.hideKeyboard();
                this.activity.questionDialog.dismiss();
                this.activity.finish();
                SetLockAdvancedActivity setLockAdvancedActivity3 = this.activity;
                setLockAdvancedActivity3.startActivity(new Intent(setLockAdvancedActivity3, ShowPrivateDataActivity.class));
                return;
        }
    }
}
