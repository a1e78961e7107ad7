/*
 * Carries an AdsMediaSource and one of its ComponentListener instances into a Runnable, so that a
 * later run calls one of two AdsMediaSource static methods with both. The int tag fixed at
 * construction selects OooO0OO for 0 and OooO0O0 for any other value. The same pair of arguments,
 * source first and listener second, is passed in either case.
 */
package com.google.android.exoplayer2.source.ads;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final AdsMediaSource OooO0OO;
    public final AdsMediaSource.ComponentListener OooO0Oo;

    public OooO00o(AdsMediaSource adsMediaSource, AdsMediaSource.ComponentListener componentListener, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = adsMediaSource;
        this.OooO0Oo = componentListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                AdsMediaSource.ComponentListener componentListener = this.OooO0Oo;
                AdsMediaSource.OooO0OO(this.OooO0OO, componentListener);
                return;
            default:
                AdsMediaSource.ComponentListener componentListener2 = this.OooO0Oo;
                AdsMediaSource.OooO0O0(this.OooO0OO, componentListener2);
                return;
        }
    }
}
