package com.telvebex.privategallery.album;

import android.widget.NumberPicker;

public final class PickerValueFormatter implements NumberPicker.Formatter {
    public final ReminderFragment fragment;

    @Override
    public final String format(int i) {
        ReminderFragment reminderFragment = fragment;
        RuntimeChecks.checkNotNullParameter(reminderFragment, "this$0");
        String[] strArr = reminderFragment.timeLabels;
        RuntimeChecks.checkNotNull(strArr);
        return strArr[i];
    }

    public PickerValueFormatter(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }
}
