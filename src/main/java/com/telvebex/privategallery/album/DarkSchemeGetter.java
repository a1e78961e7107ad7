/*
 * Picks one static MaterialDynamicColors method by a fixed index and calls it on the DynamicScheme
 * given to apply. The class implements the raw Function interface, so it accepts and returns plain
 * Objects and relies on the caller to pass a DynamicScheme. Because the index is final, one
 * instance resolves to the same method on every call; choosing another method means constructing
 * another instance.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DarkSchemeGetter implements Function {
    /**
     * Read only in apply; there is no range check, so values outside 0 to 28 are accepted here and
     * handled by the default case.
     */
    public final int index;

    public DarkSchemeGetter(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Reads the index and casts the argument up front, so a wrong argument type fails with
        // ClassCastException before any branch is chosen.
        int i = this.index;
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Dispatch is by exact value: index 14 calls the method in case 14 only, with no
        // fall-through, since every case returns.
        switch (i) {
            case 0:
                return MaterialDynamicColors.o0OOO0o(dynamicScheme);
            case 1:
                return MaterialDynamicColors.o00ooo(dynamicScheme);
            case 2:
                return MaterialDynamicColors.o0000Oo0(dynamicScheme);
            case 3:
                return MaterialDynamicColors.o00000OO(dynamicScheme);
            case 4:
                return MaterialDynamicColors.OooOooo(dynamicScheme);
            case 5:
                return MaterialDynamicColors.o000O0Oo(dynamicScheme);
            case 6:
                return MaterialDynamicColors.o000o0oo(dynamicScheme);
            case 7:
                return MaterialDynamicColors.o000OoOO(dynamicScheme);
            case 8:
                return MaterialDynamicColors.OooOO0O(dynamicScheme);
            case 9:
                return MaterialDynamicColors.o0000Oo(dynamicScheme);
            case 10:
                return MaterialDynamicColors.o00000(dynamicScheme);
            case 11:
                return MaterialDynamicColors.OooOO0(dynamicScheme);
            case 12:
                return MaterialDynamicColors.o000O0O(dynamicScheme);
            case 13:
                return MaterialDynamicColors.o000o0o0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.OooOo0O(dynamicScheme);
            case 15:
                return MaterialDynamicColors.OoooOoO(dynamicScheme);
            case 16:
                return MaterialDynamicColors.o00O0O(dynamicScheme);
            case 17:
                return MaterialDynamicColors.o000OO0o(dynamicScheme);
            case 18:
                return MaterialDynamicColors.o000Ooo(dynamicScheme);
            case 19:
                return MaterialDynamicColors.o0000O00(dynamicScheme);
            case 20:
                return MaterialDynamicColors.o000o00O(dynamicScheme);
            case 21:
                return MaterialDynamicColors.OooOo00(dynamicScheme);
            case 22:
                return MaterialDynamicColors.o000O0oO(dynamicScheme);
            case 23:
                return MaterialDynamicColors.OoooOoo(dynamicScheme);
            case 24:
                return MaterialDynamicColors.o000o0o(dynamicScheme);
            case 25:
                return MaterialDynamicColors.o0000OoO(dynamicScheme);
            case 26:
                return MaterialDynamicColors.o0ooOoO(dynamicScheme);
            case 27:
                return MaterialDynamicColors.o0OoO0o(dynamicScheme);
            case 28:
                return MaterialDynamicColors.OooO0oO(dynamicScheme);
            // Covers every index other than 0 through 28, for example 100 or -5.
            default:
                return MaterialDynamicColors.o000O00(dynamicScheme);
        }
    }
}
