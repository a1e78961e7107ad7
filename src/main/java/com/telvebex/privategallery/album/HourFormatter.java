package com.telvebex.privategallery.album;

import android.widget.NumberPicker;

/**
 * Formats the reminder hour wheel (values 0 to 23) as two digits, so 7 shows as "07", matching the
 * minute labels built in ReminderFragment.
 */
public final class HourFormatter implements NumberPicker.Formatter {

    @Override
    public final String format(int value) {
        // Uses the default locale, so some locales render the digits in their own script.
        return String.format("%02d", value);
    }
}
