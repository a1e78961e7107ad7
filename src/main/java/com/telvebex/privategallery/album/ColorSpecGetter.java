/*
 * Applies one instance-taking MaterialDynamicColors method, chosen by a fixed index, to a
 * DynamicScheme through the raw java.util.function.Function interface. Unlike the static-only
 * selectors, each instance also carries a MaterialDynamicColors object, which is passed as the
 * first argument of every call together with the scheme. Both fields are final and set in the
 * constructor, so an instance keeps calling the same method on the same colors object for its
 * whole life.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class ColorSpecGetter implements Function {
    /**
     * Chooses the case in apply; 0 to 28 map to their own methods and every other value goes to
     * the default branch.
     */
    public final int index;
    /**
     * Passed unchanged as the first argument in every branch; the constructor does not check it,
     * so a null here reaches the called method as null.
     */
    public final MaterialDynamicColors colors;

    /**
     * Takes the colors object first and the index second, the reverse of the field order; because
     * the two types differ, swapped arguments at a call site do not compile.
     */
    public ColorSpecGetter(MaterialDynamicColors materialDynamicColors, int i) {
        this.index = i;
        this.colors = materialDynamicColors;
    }

    @Override
    public final Object apply(Object obj) {
        // Each branch casts the argument to DynamicScheme itself, so a wrong argument type throws
        // ClassCastException inside whichever branch runs; with index 30, for example, the default
        // branch does the cast and the call.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.o000o0O(this.colors, (DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.OooOoo(this.colors, (DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.o000O0o0(this.colors, (DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.o000Ooo0(this.colors, (DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o000Oo0O(this.colors, (DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o0000o0o(this.colors, (DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.OoooooO(this.colors, (DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.OooOOO0(this.colors, (DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.o000Oo00(this.colors, (DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.o0O0O00(this.colors, (DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.o000OO(this.colors, (DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.OooOooO(this.colors, (DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.OooOoo0(this.colors, (DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.o00Ooo(this.colors, (DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.oooo00o(this.colors, (DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.o0000ooO(this.colors, (DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.o00000O0(this.colors, (DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.OooOoO0(this.colors, (DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.o000O0O0(this.colors, (DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.OoooO0O(this.colors, (DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.OooOOOO(this.colors, (DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o0000OOO(this.colors, (DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.o000OO00(this.colors, (DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.OoooO00(this.colors, (DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.OooOo0(this.colors, (DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.o000Oooo(this.colors, (DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.OooooOo(this.colors, (DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.OooOo(this.colors, (DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.o0000o0(this.colors, (DynamicScheme) obj);
            default:
                return MaterialDynamicColors.Oooo0O0(this.colors, (DynamicScheme) obj);
        }
    }
}
