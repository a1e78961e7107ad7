/*
 * Turns a fixed index into a call to one static MaterialDynamicColors method, applied to the
 * DynamicScheme passed to apply. It is used as a raw Function, so the compiler does not check the
 * argument type and a wrong type only shows up at run time. The constructor only stores the index;
 * nothing is computed or cached, so each apply call runs the chosen method again.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class PaletteSchemeGetter implements Function {
    /**
     * Fixed for the life of the object; 0 through 28 have dedicated cases, all other values share
     * the default.
     */
    public final int index;

    public PaletteSchemeGetter(int i) {
        this.index = i;
    }

    /**
     * Returns the selected method's result unchanged, typed as Object.
     */
    @Override
    public final Object apply(Object obj) {
        int i = this.index;
        // A non-DynamicScheme argument throws ClassCastException here for every index; null passes
        // the cast.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        // Each case returns directly, so exactly one method runs per call.
        switch (i) {
            case 0:
                return MaterialDynamicColors.Oooo0o(dynamicScheme);
            case 1:
                return MaterialDynamicColors.Ooooo0o(dynamicScheme);
            case 2:
                return MaterialDynamicColors.o00000Oo(dynamicScheme);
            case 3:
                return MaterialDynamicColors.o00000o0(dynamicScheme);
            case 4:
                return MaterialDynamicColors.OoooOO0(dynamicScheme);
            case 5:
                return MaterialDynamicColors.o0000OOo(dynamicScheme);
            case 6:
                return MaterialDynamicColors.o000Oo(dynamicScheme);
            case 7:
                return MaterialDynamicColors.o000OoO(dynamicScheme);
            case 8:
                return MaterialDynamicColors.OooO0OO(dynamicScheme);
            case 9:
                return MaterialDynamicColors.o00000oo(dynamicScheme);
            case 10:
                return MaterialDynamicColors.Ooooooo(dynamicScheme);
            case 11:
                return MaterialDynamicColors.o000OOO(dynamicScheme);
            case 12:
                return MaterialDynamicColors.o000OooO(dynamicScheme);
            case 13:
                return MaterialDynamicColors.OooO0O0(dynamicScheme);
            case 14:
                return MaterialDynamicColors.ooOO(dynamicScheme);
            case 15:
                return MaterialDynamicColors.o0000OO(dynamicScheme);
            case 16:
                return MaterialDynamicColors.Oooo000(dynamicScheme);
            case 17:
                return MaterialDynamicColors.o0000O0(dynamicScheme);
            case 18:
                return MaterialDynamicColors.o000O0(dynamicScheme);
            case 19:
                return MaterialDynamicColors.o0000(dynamicScheme);
            case 20:
                return MaterialDynamicColors.OoooOOo(dynamicScheme);
            case 21:
                return MaterialDynamicColors.o000O0oo(dynamicScheme);
            case 22:
                return MaterialDynamicColors.OoooO0(dynamicScheme);
            case 23:
                return MaterialDynamicColors.o00oO0O(dynamicScheme);
            case 24:
                return MaterialDynamicColors.o0ooOOo(dynamicScheme);
            case 25:
                return MaterialDynamicColors.Oooo0o0(dynamicScheme);
            case 26:
                return MaterialDynamicColors.o000o0O0(dynamicScheme);
            case 27:
                return MaterialDynamicColors.Oooo(dynamicScheme);
            case 28:
                return MaterialDynamicColors.OooO0Oo(dynamicScheme);
            // Handles index 29 and above as well as negative indices, for instance 29 or -3, by
            // calling this one method.
            default:
                return MaterialDynamicColors.Oooo0OO(dynamicScheme);
        }
    }
}
