/*
 * Helpers for Punycode encoding: the ACE prefix "xn--", mapping a digit value to its basic code
 * point, and the bias adaptation step.
 */
package com.telvebex.privategallery.album;

import okio.ByteString;

public abstract class Punycode {
    public static final ByteString prefix;

    static {
        ByteString defaultItem = ByteString.EMPTY;
        prefix = ByteString.encodeUtf8("xn--");
    }

    public static int digitToBasic(int i) {
        int i2;
        if (i < 26) {
            // Digits 0 to 25 map to 'a' to 'z', and 26 to 35 map to '0' to '9'; for example, 26 +
            // 22 = 48 gives '0'.
            i2 = i + 97;
        } else if (i < 36) {
            i2 = i + 22;
        } else {
            throw new IllegalStateException(("unexpected digit: " + i).toString());
        }
        return i2;
    }

    public static int adapt(int i, int i2, boolean z) {
        int i3;
        if (z) {
            // The first delta is damped by 700 and later deltas by 2. The loop then divides by 35
            // until the value is at most 455, adding 36 for each division.
            i3 = i / 700;
        } else {
            i3 = i / 2;
        }
        int i4 = i3 + (i3 / i2);
        int i5 = 0;
        while (i4 > 455) {
            i4 /= 35;
            i5 += 36;
        }
        return ((i4 * 36) / (i4 + 38)) + i5;
    }
}
