/*
 * One Comparator serves two orderings, picked by the tag. Tag 0 compares WebvttCueParser.Element
 * values and any other tag compares WebvttCueInfo values, each by delegating to a static helper.
 */
package com.google.android.exoplayer2.text.webvtt;

import java.util.Comparator;

public final class OooO00o implements Comparator {
    public final int OooO0O0;

    public OooO00o(int i) {
        this.OooO0O0 = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.OooO0O0) {
            case 0:
                // The sign of the result comes straight from the helper, so the sort order is
                // whatever that helper defines.
                return WebvttCueParser.Element.OooO00o((WebvttCueParser.Element) obj, (WebvttCueParser.Element) obj2);
            default:
                return WebvttSubtitle.OooO00o((WebvttCueInfo) obj, (WebvttCueInfo) obj2);
        }
    }
}
