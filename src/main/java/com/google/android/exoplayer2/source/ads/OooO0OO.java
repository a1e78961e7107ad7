/*
 * Bundles a tag and two untyped objects into a Runnable that later calls one of two AdsMediaSource
 * listener helpers. Tag 0 treats the objects as an AdPrepareListener and a MediaPeriodId, and any
 * other tag treats them as a ComponentListener and an AdPlaybackState.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.source.MediaSource;

public final class OooO0OO implements Runnable {
    public final int OooO0O0;
    public final Object OooO0OO;
    public final Object OooO0Oo;

    /**
     * The caller must pair the tag with objects of matching types, because nothing is checked
     * until run() casts them.
     */
    public OooO0OO(int i, Object obj, Object obj2) {
        this.OooO0O0 = i;
        this.OooO0OO = obj;
        this.OooO0Oo = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                AdsMediaSource.AdPrepareListener.OooO00o((AdsMediaSource.AdPrepareListener) this.OooO0OO, (MediaSource.MediaPeriodId) this.OooO0Oo);
                return;
            default:
                AdsMediaSource.ComponentListener.OooO00o((AdsMediaSource.ComponentListener) this.OooO0OO, (AdPlaybackState) this.OooO0Oo);
                return;
        }
    }
}
