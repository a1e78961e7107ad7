/*
 * Shows the soft keyboard for the reminder screen's input field when run, through the window
 * insets controller of the fragment's activity. ReminderToggleClickListener posts it with a 200 ms
 * delay, so it runs after the click that queued it has returned.
 */
package com.telvebex.privategallery.album;

import android.widget.EditText;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class FocusEditTextRunnable implements Runnable {
public final ReminderFragment fragment;
public final int mode;

@Override
public final void run() {
    // The 0 branch and the default branch run identical steps, so the mode passed in does not
    // change what happens.
    switch (this.mode) {
        case 0:
            ReminderFragment reminderFragment = fragment;
            Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
            EditText editText = reminderFragment.getBinding().inputField;
            Intrinsics.checkNotNullExpressionValue(editText, "etMsgGCall");
            WindowCompat.getInsetsController(reminderFragment.requireActivity().getWindow(), editText).show(WindowInsetsCompat.Type.ime());
            break;
        default:
            ReminderFragment reminderFragment2 = fragment;
            Intrinsics.checkNotNullParameter(reminderFragment2, "this$0");
            EditText editText2 = reminderFragment2.getBinding().inputField;
            Intrinsics.checkNotNullExpressionValue(editText2, "etMsgGCall");
            WindowCompat.getInsetsController(reminderFragment2.requireActivity().getWindow(), editText2).show(WindowInsetsCompat.Type.ime());
            break;
    }
}

    public FocusEditTextRunnable(ReminderFragment reminderFragment, int i) {
        this.mode = i;
        this.fragment = reminderFragment;
    }
}
