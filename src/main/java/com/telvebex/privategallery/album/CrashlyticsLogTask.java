/*
 * Defers a key/value call on CrashlyticsCore as a Runnable. The constructor captures the core,
 * key, value and a selector, and run() forwards all three values to one of two static core methods
 * chosen by the selector.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class CrashlyticsLogTask implements Runnable {
    // Selects which core callback run() invokes
    public final int type;
    public final CrashlyticsCore core;
    public final String key;
    public final String value;

    /**
     * The int selector comes last here but is stored first.
     */
    public CrashlyticsLogTask(CrashlyticsCore crashlyticsCore, String str, String str2, int i) {
        this.type = i;
        this.core = crashlyticsCore;
        this.key = str;
        this.value = str2;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CrashlyticsCore.OooO0oO(this.core, this.key, this.value);
                return;
            // Every nonzero type takes this branch.
            default:
                CrashlyticsCore.OooOO0O(this.core, this.key, this.value);
                return;
        }
    }
}
