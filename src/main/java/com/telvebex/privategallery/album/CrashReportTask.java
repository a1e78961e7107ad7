/*
 * Packages a CrashlyticsCore and a throwable into a Runnable so the call can run later on any
 * executor. The type code chosen at construction decides which of two static CrashlyticsCore
 * methods receives the pair.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashReportTask implements Runnable {
    public final CrashlyticsCore core;
    public final Throwable error;
    public final int type;

    public CrashReportTask(CrashlyticsCore core, Throwable error, int type) {
        this.type = type;
        this.core = core;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only type 0 selects OooO0oo; every other value, negatives included, falls through to
        // OooO0OO.
        switch (this.type) {
            case 0:
                CrashlyticsCore.OooO0oo(this.core, this.error);
                return;
            default:
                CrashlyticsCore.OooO0OO(this.core, this.error);
                return;
        }
    }
}
