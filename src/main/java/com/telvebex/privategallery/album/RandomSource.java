/*
 * Abstract random source: subclasses supply raw bits and ints, and nextIntRange builds an unbiased
 * value in a half-open range from them. The static initializer stores one concrete implementation
 * in impl.
 */
package com.telvebex.privategallery.album;

public abstract class RandomSource {

    public static final SerializableRandom SERIALIZED_DEFAULT = new SerializableRandom();
    public static final RandomBase impl;

    public abstract int nextBits(int i);

    public abstract int nextInt();

    public abstract int nextIntUntil(int until);

    public int nextIntRange(int from, int until) {
        int n;
        int nextInt;
        if (until <= from) {
            throw new IllegalArgumentException("Random range is empty: [" + from + ", " + until + ").");
        }
        int diff = until - from;
        if (diff > 0 || diff == Integer.MIN_VALUE) {
            // power-of-two span: take exactly log2(diff) random bits
            if (((-diff) & diff) == diff) {
                // Example: from 3 and until 11 give diff 8, so 31 - 28 = 3 bits, which yields 3 to
                // 10; a span of MIN_VALUE takes 31 bits.
                return from + nextBits(31 - Integer.numberOfLeadingZeros(diff));
            }
            // With diff 10, a non-negative draw v is kept only if v - v%10 + 9 does not overflow,
            // which drops the last partial block that would favour small remainders.
            do {
                nextInt = nextInt() >>> 1;
                n = nextInt % diff;
            } while ((nextInt - n) + (diff - 1) < 0);
        } else {
            // until - from overflowed, so full ints are drawn until one lands in [from, until).
            while (true) {
                n = nextInt();
                if (from <= n && n < until) {
                    return n;
                }
            }
        }
        return from + n;
    }

    static {
        RandomBase randomSource;
        Integer num = BuildSdk.sdkInt;
        boolean z = false;
        // A null sdkInt counts as 34 or above and selects ThreadLocalRandomSource.
        if (num != null && num.intValue() < 34) {
            z = true;
        }
        if (z) {
            randomSource = new FallbackRandomSource();
        } else {
            randomSource = new ThreadLocalRandomSource();
        }
        impl = randomSource;
    }
}
