/*
 * Implements Callback2 as a predicate over SubtitleViewUtils. Tag 0 returns the answer from
 * OooO0O0 for the object and any other tag returns the answer from OooO00o, with no cast applied
 * here.
 */
package com.google.android.exoplayer2.ui;

import com.telvebex.privategallery.album.Callback2;

public final class OooO0oo implements Callback2 {
    public final int OooO0O0;

    public OooO0oo(int i) {
        this.OooO0O0 = i;
    }

    @Override // com.telvebex.privategallery.album.Callback2
    public final boolean apply(Object obj) {
        switch (this.OooO0O0) {
            case 0:
                return SubtitleViewUtils.OooO0O0(obj);
            default:
                return SubtitleViewUtils.OooO00o(obj);
        }
    }
}
