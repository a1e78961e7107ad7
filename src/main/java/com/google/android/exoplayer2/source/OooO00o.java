/*
 * Wraps a call to one of two ProgressiveMediaPeriod static methods as a Runnable: tag 0 runs
 * OooO0OO and any other tag runs OooO0O0, each given the stored period.
 */
package com.google.android.exoplayer2.source;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final ProgressiveMediaPeriod OooO0OO;

    /**
     * The period is held by reference, so the call acts on that same instance whenever it is run.
     */
    public OooO00o(ProgressiveMediaPeriod progressiveMediaPeriod, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = progressiveMediaPeriod;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                ProgressiveMediaPeriod.OooO0OO(this.OooO0OO);
                return;
            default:
                ProgressiveMediaPeriod.OooO0O0(this.OooO0OO);
                return;
        }
    }
}
