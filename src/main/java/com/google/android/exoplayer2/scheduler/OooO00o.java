/*
 * Defers one of two RequirementsWatcher.NetworkCallback static methods into a Runnable that can be
 * handed to anything that runs Runnables. The tag given at construction picks the method, and it
 * runs against the stored callback.
 */
package com.google.android.exoplayer2.scheduler;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final RequirementsWatcher.NetworkCallback OooO0OO;

    public OooO00o(RequirementsWatcher.NetworkCallback networkCallback, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = networkCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                RequirementsWatcher.NetworkCallback.OooO0O0(this.OooO0OO);
                return;
            // Every tag except 0 lands here, not only 1.
            default:
                RequirementsWatcher.NetworkCallback.OooO00o(this.OooO0OO);
                return;
        }
    }
}
