/*
 * Runnable that calls one of four static AppStartTrace hooks on the held trace when run, chosen by
 * the type code fixed at construction.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartTraceTask implements Runnable {

    public final AppStartTrace trace;
    public final int type;

    public AppStartTraceTask(AppStartTrace appStartTrace, int i) {
        this.type = i;
        this.trace = appStartTrace;
    }

    @Override
    public final void run() {
        // Codes 0, 1 and 2 each pick their own hook; any other value, negatives included, falls to
        // the default hook.
        switch (this.type) {
            case 0:
                AppStartTrace.OooO0o0(this.trace);
                return;
            case 1:
                AppStartTrace.OooO0OO(this.trace);
                return;
            case 2:
                AppStartTrace.OooO0Oo(this.trace);
                return;
            default:
                AppStartTrace.OooO0O0(this.trace);
                return;
        }
    }
}
