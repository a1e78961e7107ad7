/*
 * Lets a HlsSampleStreamWrapper static method run later as a Runnable. Tag 0 selects OooO0O0 and
 * any other value selects OooO00o, each called with the stored wrapper.
 */
package com.google.android.exoplayer2.source.hls;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final HlsSampleStreamWrapper OooO0OO;

    /**
     * The same wrapper instance is used on every run, so running twice calls the method twice on
     * it.
     */
    public OooO00o(HlsSampleStreamWrapper hlsSampleStreamWrapper, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = hlsSampleStreamWrapper;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                HlsSampleStreamWrapper.OooO0O0(this.OooO0OO);
                return;
            default:
                HlsSampleStreamWrapper.OooO00o(this.OooO0OO);
                return;
        }
    }
}
