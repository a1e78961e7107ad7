/*
 * Defers a CrashlyticsCore call that needs a settings provider, packaged as a Runnable. The core
 * and provider are captured when it is built, and run() passes them to one of two static core
 * methods picked by the stored type.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;

public final class CrashlyticsSettingsTask implements Runnable {
    // Selects which core callback run() invokes
    public final int type;
    public final CrashlyticsCore core;
    public final SettingsProvider provider;

    public CrashlyticsSettingsTask(CrashlyticsCore crashlyticsCore, SettingsProvider settingsProvider, int i) {
        this.type = i;
        this.core = crashlyticsCore;
        this.provider = settingsProvider;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CrashlyticsCore.OooOO0(this.core, this.provider);
                return;
            // Any type other than 0, including negatives, runs this branch.
            default:
                CrashlyticsCore.OooO0o(this.core, this.provider);
                return;
        }
    }
}
