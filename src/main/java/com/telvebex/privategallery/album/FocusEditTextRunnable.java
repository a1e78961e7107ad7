package com.telvebex.privategallery.album;

import android.widget.EditText;

public final class FocusEditTextRunnable implements Runnable {
public final ReminderFragment fragment;
public final int mode;

@Override
public final void run() {
    switch (this.mode) {
        case 0:
            ReminderFragment reminderFragment = fragment;
            RuntimeChecks.checkNotNullParameter(reminderFragment, "this$0");
            EditText editText = reminderFragment.getBinding().titleInput;
            RuntimeChecks.checkNotNullExpressionValue(editText, "etMsgGCall");
            CommonUtils.showKeyboard(editText);
            break;
        default:
            ReminderFragment reminderFragment2 = fragment;
            RuntimeChecks.checkNotNullParameter(reminderFragment2, "this$0");
            EditText editText2 = reminderFragment2.getBinding().titleInput;
            RuntimeChecks.checkNotNullExpressionValue(editText2, "etMsgGCall");
            CommonUtils.showKeyboard(editText2);
            break;
    }
}

    public FocusEditTextRunnable(ReminderFragment reminderFragment, int i) {
        this.mode = i;
        this.fragment = reminderFragment;
    }
}
