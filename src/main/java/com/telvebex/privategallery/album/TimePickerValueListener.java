/*
 * Records hour and minute picks from the fragment's pickers as two-digit strings in selectedHour
 * and selectedMinute. When the other value is still null or empty, it is filled from the stored
 * Calendar, so both are set after the first change of either picker.
 */
package com.telvebex.privategallery.album;

import android.widget.NumberPicker;

import java.util.Calendar;
import kotlin.jvm.internal.Intrinsics;

public final class TimePickerValueListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFragment fragment;
    public final Calendar calendar;
    public final int mode;

    @Override
    public final void onValueChange(NumberPicker numberPicker, int i, int i2) {
        switch (this.mode) {
            case 0:
                ReminderFragment reminderFragment = fragment;
                Calendar calendar = this.calendar;
                Intrinsics.checkNotNullParameter(reminderFragment, "this$0");
                reminderFragment.selectedHour = ReminderFragment.padTwoDigits(i2);
                String str = reminderFragment.selectedMinute;
                if (str == null || str.length() == 0) {
                    // Field 12 is the minute of the stored Calendar.
                    reminderFragment.selectedMinute = ReminderFragment.padTwoDigits(calendar.get(12));
                    break;
                }
                break;
            default:
                ReminderFragment reminderFragment2 = fragment;
                Calendar calendar2 = this.calendar;
                Intrinsics.checkNotNullParameter(reminderFragment2, "this$0");
                // The picker value counts minuteInterval steps; for example, 3 with an interval of
                // 15 gives 45 before padding.
                reminderFragment2.selectedMinute = ReminderFragment.padTwoDigits(i2 * reminderFragment2.minuteInterval);
                String str2 = reminderFragment2.selectedHour;
                if (str2 == null || str2.length() == 0) {
                    // Field 10 is the hour on the 12-hour clock, 0 to 11.
                    reminderFragment2.selectedHour = ReminderFragment.padTwoDigits(calendar2.get(10));
                    break;
                }
                break;
        }
    }

    public TimePickerValueListener(ReminderFragment reminderFragment, Calendar calendar, int i) {
        this.mode = i;
        this.fragment = reminderFragment;
        this.calendar = calendar;
    }
}
