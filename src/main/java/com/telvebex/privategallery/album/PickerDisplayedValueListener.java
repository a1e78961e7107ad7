/*
 * Copies the label shown at the picker's new value into the fragment's selectedDay, which later
 * becomes the date of a saved reminder.
 */
package com.telvebex.privategallery.album;

import android.widget.NumberPicker;
import kotlin.jvm.internal.Intrinsics;

public final class PickerDisplayedValueListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFragment fragment;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        ReminderFragment reminderFragment = fragment;
        Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
        // The new value i2 is used directly as an array index, so the picker needs displayed
        // values set and a minimum value of 0.
        reminderFragment.selectedDay = numberPicker.getDisplayedValues()[i2];
    }

    public PickerDisplayedValueListener(ReminderFragment reminderFragment) {
        this.fragment = reminderFragment;
    }
}
