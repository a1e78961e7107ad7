/*
 * Parses an edited text value according to the item's type and stores it in the SharedPreferences
 * file the item names. It then mirrors the value into the item and refreshes the activity's list.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.SharedPreferences;

import com.preference.ui.debug.DebugActivity;

public final class PreferenceValueSaver {
    public final DebugActivity activity;
    public boolean modified;

    public PreferenceValueSaver(DebugActivity debugActivity) {
        this.activity = debugActivity;
    }

    public final void applyValue(PreferenceItem preferenceItem, String str) {
        String string = preferenceItem.prefsName;
        ContextHolder contextHolder = ContextHolder.getInstance();
        SharedPreferences sharedPreferences = ((Context) contextHolder.value).getSharedPreferences(string, 0);
        String key = preferenceItem.key;
        // Each numeric case parses before editing, so text such as 1.5 for an int item throws
        // NumberFormatException and nothing is stored, while 12 is stored as the int 12. A boolean
        // never fails: anything other than true, in any letter case, becomes false.
        switch (UiHelper.ordinalOf(preferenceItem.type)) {
            case 0:
                boolean parseBoolean = Boolean.parseBoolean(str);
                sharedPreferences.edit().putBoolean(key, parseBoolean).apply();
                preferenceItem.value = Boolean.valueOf(Boolean.parseBoolean(str));
                break;
            case 1:
                sharedPreferences.edit().putString(key, str).apply();
                preferenceItem.value = str;
                break;
            case 2:
                long parseLong = Long.parseLong(str);
                sharedPreferences.edit().putLong(key, parseLong).apply();
                preferenceItem.value = Long.valueOf(Long.parseLong(str));
                break;
            case 3:
                float parseFloat = Float.parseFloat(str);
                sharedPreferences.edit().putFloat(key, parseFloat).apply();
                preferenceItem.value = Float.valueOf(Float.parseFloat(str));
                break;
            case 4:
                int parseInt = Integer.parseInt(str);
                sharedPreferences.edit().putInt(key, parseInt).apply();
                preferenceItem.value = Integer.valueOf(Integer.parseInt(str));
                break;
        }
        // Runs even when the type ordinal falls outside 0 to 4 and nothing was written.
        this.activity.OooO0OO.notifyDataSetChanged();
    }
}
