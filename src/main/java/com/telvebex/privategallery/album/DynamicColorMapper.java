/*
 * Maps a DynamicScheme to a value from MaterialDynamicColors, with the member to call fixed once
 * per instance by an integer selector. One mapper is built per selector value and then passed
 * wherever a Function is expected, each apply call casting its argument to DynamicScheme.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicColorMapper implements Function {
    /**
     * Final, so every apply call on one instance takes the same branch.
     */
    public final int selector;
    public final MaterialDynamicColors colors;

    public DynamicColorMapper(MaterialDynamicColors materialDynamicColors, int i) {
        this.selector = i;
        this.colors = materialDynamicColors;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Selectors 0 to 9 each pick one static method and pass it both the stored colors and the
        // scheme; for example selector 4 calls oo0o0Oo.
        switch (this.selector) {
            case 0:
                return MaterialDynamicColors.o000O0o(this.colors, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o000O00O(this.colors, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.OooO0oo(this.colors, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o000OOoO(this.colors, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.oo0o0Oo(this.colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o0000o0O(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o00oO0o(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.OooO00o(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.OooO0o(this.colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.o0Oo0oo(this.colors, (DynamicScheme) obj);
            // Any other selector, such as 10 or -1, falls back to highestSurface on the stored
            // colors.
            default:
                return this.colors.highestSurface((DynamicScheme) obj);
        }
    }
}
