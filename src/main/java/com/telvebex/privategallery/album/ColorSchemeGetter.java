/*
 * Maps a fixed integer index to one static MaterialDynamicColors method and applies it to a
 * DynamicScheme passed through the java.util.function.Function interface. The index is set once in
 * the constructor and never changes, so an instance calls the same method on every apply. Callers
 * hold the instance as a raw Function, so both the argument and the result are plain Objects, and
 * the argument must be a DynamicScheme.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSchemeGetter implements Function {
    /**
     * Selects the branch in apply; values 0 to 28 pick their own case and any other value,
     * including negatives, falls to the default.
     */
    public final int index;

    public ColorSchemeGetter(int i) {
        this.index = i;
    }

    /**
     * The cast happens before the switch, so a non-DynamicScheme argument throws
     * ClassCastException for every index; a null argument passes the cast and is handed to the
     * called method as is.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.o0000O(dynamicScheme);
            case 1:
                return MaterialDynamicColors.Oooo0(dynamicScheme);
            case 2:
                return MaterialDynamicColors.Oooo00o(dynamicScheme);
            case 3:
                return MaterialDynamicColors.OooOo0o(dynamicScheme);
            case 4:
                return MaterialDynamicColors.o000OOo0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.o000OO0O(dynamicScheme);
            case 6:
                return MaterialDynamicColors.o0000oo(dynamicScheme);
            case 7:
                return MaterialDynamicColors.o000000(dynamicScheme);
            case 8:
                return MaterialDynamicColors.o0000oO0(dynamicScheme);
            case 9:
                return MaterialDynamicColors.OooOOo0(dynamicScheme);
            case 10:
                return MaterialDynamicColors.OooOoO(dynamicScheme);
            case 11:
                return MaterialDynamicColors.o000Oo0o(dynamicScheme);
            case 12:
                return MaterialDynamicColors.o000O000(dynamicScheme);
            case 13:
                return MaterialDynamicColors.o0000oo0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.o0000Ooo(dynamicScheme);
            case 15:
                return MaterialDynamicColors.o0000oOO(dynamicScheme);
            case 16:
                return MaterialDynamicColors.o0000oOo(dynamicScheme);
            case 17:
                return MaterialDynamicColors.OooOoOO(dynamicScheme);
            case 18:
                return MaterialDynamicColors.o00000O(dynamicScheme);
            case 19:
                return MaterialDynamicColors.o00000oO(dynamicScheme);
            case 20:
                return MaterialDynamicColors.o0000O0O(dynamicScheme);
            case 21:
                return MaterialDynamicColors.OoooO(dynamicScheme);
            case 22:
                return MaterialDynamicColors.o000o00(dynamicScheme);
            case 23:
                return MaterialDynamicColors.OoooOOO(dynamicScheme);
            case 24:
                return MaterialDynamicColors.OooOOo(dynamicScheme);
            case 25:
                return MaterialDynamicColors.o000O(dynamicScheme);
            case 26:
                return MaterialDynamicColors.OooooO0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.o0OoOo0(dynamicScheme);
            case 28:
                return MaterialDynamicColors.o0ooOO0(dynamicScheme);
            // Reached for index 29, -1 or any other value outside 0 to 28, so an out-of-range
            // index still calls a method rather than throwing in this switch.
            default:
                return MaterialDynamicColors.Oooo0oo(dynamicScheme);
        }
    }
}
