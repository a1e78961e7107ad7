/*
 * Key listener for the advanced lock setup screen that hides the keyboard when Enter is pressed
 * down and consumes that event.
 */
package com.telvebex.privategallery.album;

import android.view.KeyEvent;
import android.view.View;

import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;

public final class EnterKeyListener implements View.OnKeyListener {
    public final SetLockAdvancedActivity activity;

    public EnterKeyListener(SetLockAdvancedActivity setLockAdvancedActivity) {
        this.activity = setLockAdvancedActivity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Key code 66 is KeyEvent.KEYCODE_ENTER and action 0 is ACTION_DOWN; any other key, and
        // the key-up half of Enter, return false so normal handling continues.
        if (keyCode != 66 || event.getAction() != 0) {
            return false;
        }
        this.activity.hideKeyboard();
        return true;
    }
}
