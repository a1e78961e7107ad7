/*
 * Packs many unrelated one-argument mappings into one Function, picking the mapping by the kind
 * given at construction. Kinds 0 to 4 handle commons-io values: the length of a ByteOrderMark, a
 * null-checked pass-through of an IOFileFilter, two String conversions through FileSystemUtils and
 * FileUtils, and Path to File. Kinds 5 to 28, and every other value, pass a DynamicScheme to a
 * different MaterialDynamicColors method. Apart from kind the instance holds no state, so one
 * instance can be reused for many calls.
 */
package com.telvebex.privategallery.album;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.nio.file.Path;
import java.util.Objects;
import java.util.function.Function;

import org.apache.commons.io.ByteOrderMark;
import org.apache.commons.io.FileSystemUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.IOFileFilter;

public final class MappingFunction implements Function {
    public final int kind;

    public MappingFunction(int i) {
        this.kind = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // Each case casts obj to the type it expects; an argument of the wrong type for the kind
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                // The int length is autoboxed to an Integer to fit the Object return type.
                return ((ByteOrderMark) obj).length();
            case 1:
                // Throws NullPointerException for a null filter and otherwise returns the same
                // object unchanged.
                Objects.requireNonNull((IOFileFilter) obj);
                return (IOFileFilter) obj;
            case 2:
                return FileSystemUtils.OooO00o((String) obj);
            case 3:
                return FileUtils.OooOOO((String) obj);
            case 4:
                // Path.toFile throws UnsupportedOperationException for a path that is not on the
                // default file system.
                return ((Path) obj).toFile();
            case 5:
                return MaterialDynamicColors.o000((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.o000o0Oo((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.Oooo0oO((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.OooOO0o((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.OooOOO((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.o00Oo0((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.OooOOoo((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.OooO0o0((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.Oooo00O((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.Ooooo00((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.OooooOO((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.o000000o((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.OooO((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.o000000O((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.o000o0oO((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.o000OOo((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.o000oOoO((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.o000o0OO((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.oo000o((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.OooOOOo((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.o000Oo0((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.o000o000((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.Oooooo0((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.o0OO00O((DynamicScheme) obj);
            // Kinds above 28 or below 0 all land here, so the argument must be a DynamicScheme.
            default:
                return MaterialDynamicColors.OoooOo0((DynamicScheme) obj);
        }
    }
}
