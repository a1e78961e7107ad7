/*
 * Dispatches on a fixed index to either a MaterialDynamicColors method taking a DynamicScheme or a
 * ValidatingObjectInputStream method taking a Class. The argument type therefore depends on the
 * index, and a mismatch throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

import org.apache.commons.io.serialization.ValidatingObjectInputStream;

public final class MixedColorFunction implements Function {
    public final int index;

    public MixedColorFunction(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Indices 0 to 6 need a DynamicScheme; 7 and any other value, such as 8 or -1, need a
        // Class, so index 7 with a DynamicScheme argument fails at the cast.
        switch (this.index) {
            case 0:
                return MaterialDynamicColors.o0000oO((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.o0000OO0((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.o00o0O((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.Oooooo((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.o000o00o((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.o000OoOo((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o0000o((DynamicScheme) obj);
            case 7:
                return ValidatingObjectInputStream.OooO0Oo((Class) obj);
            default:
                return ValidatingObjectInputStream.OooO0O0((Class) obj);
        }
    }
}
