/*
 * Holds ten int slots and a bitmask recording which slots are filled. put sets a slot and its bit.
 * mergeFrom copies only the other mask's filled slots over this one's. getSample reads slot 7, or
 * 65535 when slot 7 is empty.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.Intrinsics;

public final class SlotMask {
    public final int[] sample = new int[10];
    // bit i is set when slot i holds a value
    public int size;

    public final int getSample() {
        if ((this.size & (1 << 7)) != 0) {
            return this.sample[7];
        }
        return 65535;
    }

    public final void mergeFrom(SlotMask other) {
        Intrinsics.checkNotNullParameter(other, "other");
        int i = 0;
        while (i < 10) {
            boolean z = true;
            // For example, if other.size is 0b10000001, only slots 0 and 7 are copied.
            if (((1 << i) & other.size) == 0) {
                z = false;
            }
            if (z) {
                put(i, other.sample[i]);
            }
            i++;
        }
    }

    public final void put(int i, int value) {
        // Out-of-range indexes are ignored, leaving both the array and the mask unchanged.
        if (i >= 0 && i < this.sample.length) {
            this.size = (1 << i) | this.size;
            this.sample[i] = value;
        }
    }
}
