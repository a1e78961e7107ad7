/*
 * Orders SlidingPercentile.Sample values by delegating to one of two static SlidingPercentile
 * comparisons chosen by the tag: OooO00o for 0 and OooO0O0 for any other value.
 */
package com.google.android.exoplayer2.util;

import java.util.Comparator;

public final class OooO00o implements Comparator {
    public final int OooO0O0;

    public OooO00o(int i) {
        this.OooO0O0 = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.OooO0O0;
        // Both arguments are cast before the switch, so any input that is not a Sample throws
        // ClassCastException whatever the tag.
        SlidingPercentile.Sample sample = (SlidingPercentile.Sample) obj;
        SlidingPercentile.Sample sample2 = (SlidingPercentile.Sample) obj2;
        switch (i) {
            case 0:
                return SlidingPercentile.OooO00o(sample, sample2);
            default:
                return SlidingPercentile.OooO0O0(sample, sample2);
        }
    }
}
