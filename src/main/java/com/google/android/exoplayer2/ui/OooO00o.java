/*
 * Compares two SpannedToHtmlConverter.SpanInfo values with one of two static orderings chosen by
 * the tag: OooO00o for 0 and OooO0O0 for any other value.
 */
package com.google.android.exoplayer2.ui;

import java.util.Comparator;

public final class OooO00o implements Comparator {
    public final int OooO0O0;

    public OooO00o(int i) {
        this.OooO0O0 = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i = this.OooO0O0;
        // Both casts happen before the switch, so an argument that is not a SpanInfo throws
        // ClassCastException whatever the tag.
        SpannedToHtmlConverter.SpanInfo spanInfo = (SpannedToHtmlConverter.SpanInfo) obj;
        SpannedToHtmlConverter.SpanInfo spanInfo2 = (SpannedToHtmlConverter.SpanInfo) obj2;
        switch (i) {
            case 0:
                return SpannedToHtmlConverter.SpanInfo.OooO00o(spanInfo, spanInfo2);
            default:
                return SpannedToHtmlConverter.SpanInfo.OooO0O0(spanInfo, spanInfo2);
        }
    }
}
