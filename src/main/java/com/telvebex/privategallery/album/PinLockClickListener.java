/*
 * Handles the taps on the lock-setting screen and its forgotten-PIN panel, with the mode given at
 * construction picking the action. Mode 0 goes back, mode 1 opens the recovery dialog and hides
 * the lock views, mode 2 closes it and resets the answer field, and any other mode checks the
 * typed answer against the stored security answer. All state lives in the activity's fields and
 * its forgotPassBinding views, which these modes show, hide and clear in matching pairs.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.telvebex.privategallery.album.activity.PrivateSetLockActivity;

public final class PinLockClickListener implements View.OnClickListener {
public final PrivateSetLockActivity activity;
public final int mode;

@Override
public final void onClick(View view) {
    switch (this.mode) {
        case 0:
            activity.onBackPressed();
            return;
        case 1:
            PrivateSetLockActivity privateSetLockActivity = activity;
            // The check keeps a repeated tap from calling show() on a dialog that is already up.
            if (!privateSetLockActivity.forgotPassDialog.isShowing()) {
                privateSetLockActivity.forgotPassDialog.show();
            }
            privateSetLockActivity.lockLayout.setVisibility(View.GONE);
            privateSetLockActivity.forgotPassView.setVisibility(View.GONE);
            // The follow-up action runs 200 ms later on the thread that created this Handler.
            new Handler().postDelayed(new ActionRunnable2(this, 16), 200L);
            return;
        case 2:
            PrivateSetLockActivity privateSetLockActivity2 = activity;
            privateSetLockActivity2.forgotPassDialog.dismiss();
            privateSetLockActivity2.lockLayout.setVisibility(View.VISIBLE);
            privateSetLockActivity2.forgotPassView.setVisibility(View.VISIBLE);
            InputMethodManager inputMethodManager = privateSetLockActivity2.inputMethodManager;
            EditText editText = (EditText) privateSetLockActivity2.forgotPassBinding.languageFlag;
            // The field is made unfocusable and disabled before focus is cleared, so focus cannot
            // come back to it and bring the keyboard up again.
            editText.setFocusable(false);
            editText.setEnabled(false);
            editText.setFocusableInTouchMode(false);
            editText.setClickable(false);
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            ((EditText) privateSetLockActivity2.forgotPassBinding.languageFlag).setText("");
            // Returns the panel to its question state, with the answer input shown and the result
            // text hidden.
            privateSetLockActivity2.forgotPassBinding.rootView.setVisibility(View.VISIBLE);
            ((TextView) privateSetLockActivity2.forgotPassBinding.languageList).setVisibility(View.GONE);
            return;
        default:
            PrivateSetLockActivity privateSetLockActivity3 = activity;
            ((InputMethodManager) privateSetLockActivity3.getSystemService("input_method")).hideSoftInputFromWindow(((EditText) privateSetLockActivity3.forgotPassBinding.languageFlag).getWindowToken(), 0);
            // The stored PIN is read before the answer is checked, but it is only put on screen
            // when the answer matches.
            String savedPin = SettingsStore.getString(privateSetLockActivity3, "PinLock");
            // The match is an exact, case-sensitive string comparison, so a trailing space in the
            // typed answer makes it fail.
            if (((EditText) privateSetLockActivity3.forgotPassBinding.languageFlag).getText().toString().equals(SettingsStore.getString(privateSetLockActivity3, "SecurityAns"))) {
                privateSetLockActivity3.forgotPassBinding.rootView.setVisibility(View.GONE);
                ((TextView) privateSetLockActivity3.forgotPassBinding.languageList).setVisibility(View.VISIBLE);
                ((TextView) privateSetLockActivity3.forgotPassBinding.languageList).setText(privateSetLockActivity3.getString(R.string.txt_your_password_is) + " " + savedPin);
                ((EditText) privateSetLockActivity3.forgotPassBinding.languageFlag).setText("");
                return;
            }
            privateSetLockActivity3.forgotPassBinding.rootView.setVisibility(View.VISIBLE);
            ((TextView) privateSetLockActivity3.forgotPassBinding.languageList).setVisibility(View.GONE);
            ((EditText) privateSetLockActivity3.forgotPassBinding.languageFlag).setText("");
            Toast.makeText(privateSetLockActivity3.getApplicationContext(), privateSetLockActivity3.getString(R.string.txt_wrong_answer), Toast.LENGTH_SHORT).show();
            return;
    }
}

    public PinLockClickListener(PrivateSetLockActivity privateSetLockActivity, int i) {
        this.mode = i;
        this.activity = privateSetLockActivity;
    }
}
