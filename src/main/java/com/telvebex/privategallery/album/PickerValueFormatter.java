/*
 * Formats each picker value as the entry at that index in the fragment's timeLabels array.
 */
package com.telvebex.privategallery.album;

import android.widget.NumberPicker;
import kotlin.jvm.internal.Intrinsics;

public final class PickerValueFormatter implements NumberPicker.Formatter {
    public final ReminderFragment fragment;

    @Override
    public final String format(int i) {
        ReminderFragment reminderFragment = fragment;
        Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
        String[] strArr = reminderFragment.timeLabels;
        Intrinsics.checkNotNull(strArr);
        // Throws before indexing if timeLabels is still null, and a value outside the array's
        // bounds throws as well.
        return strArr[i];
    }

    public PickerValueFormatter(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }
}
