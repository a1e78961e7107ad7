package com.telvebex.privategallery.album;

import com.airbnb.lottie.utils.GammaEvaluator;
import java.util.Arrays;

/**
 * Represents an interpolation lookup table, expressed as two separate arrays.
 */
public final class InterpolationTable {
    public final float[] keys;
    public final int[] values;

    public InterpolationTable(float[] keys, int[] values) {
        this.keys = keys;
        this.values = values;
    }

    /*
     * Interpolate keys from the lookup table.
     *
     * @param fArr Keys to interpolate from the table.
     *
     * @return A new interpolation table containing interpolated keys and values.
     */
    public final InterpolationTable interpolate(float[] fArr) {
        int[] iArr = new int[fArr.length];
        for (int i = 0; i < fArr.length; i++) {
            float f = fArr[i];
            // Keys must be sorted ascending. With duplicate keys, any matching index may be found.
            int binarySearch = Arrays.binarySearch(keys, f);
            int i2;
            if (binarySearch >= 0) {
                i2 = values[binarySearch];
            } else {
                int i3 = -(binarySearch + 1);
                // Values below the first key or above the last take the first or last value.
                if (i3 == 0 || i3 == keys.length) {
                    i2 = values[i3 == 0 ? 0 : values.length - 1];
                } else {
                    int i4 = i3 - 1;
                    // Example: keys [0, 10], values [100, 200] and 2.5 pass the fraction 0.25 to
                    // blend.
                    i2 = GammaEvaluator.evaluate(((fArr[i] - keys[i4]) / (keys[i3] - keys[i4])), values[i4], values[i3]);
                }
            }
            iArr[i] = i2;
        }
        // The argument array itself becomes the new table's keys.
        return new InterpolationTable(fArr, iArr);
    }
}
