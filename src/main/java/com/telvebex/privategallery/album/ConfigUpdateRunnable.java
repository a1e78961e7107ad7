/*
 * Defers one Remote Config update callback as a Runnable, carrying the owning CoroutineJob and the
 * ConfigUpdate to a static registration helper when run.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.remoteconfig.ConfigUpdate;
import com.google.firebase.remoteconfig.ktx.RemoteConfigKt$configUpdates$1$registration$1;

public final class ConfigUpdateRunnable implements Runnable {
    public final int kind;
    public final CoroutineJob owner;
    public final ConfigUpdate update;

    public ConfigUpdateRunnable(CoroutineJob coroutineJob, ConfigUpdate configUpdate, int i) {
        this.kind = i;
        this.owner = coroutineJob;
        this.update = configUpdate;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 calls the ktx registration helper; every other kind calls the same-named helper
        // in the base remoteconfig package.
        switch (this.kind) {
            case 0:
                RemoteConfigKt$configUpdates$1$registration$1.OooO00o(this.owner, this.update);
                return;
            default:
                com.google.firebase.remoteconfig.RemoteConfigKt$configUpdates$1$registration$1.OooO00o(this.owner, this.update);
                return;
        }
    }
}
