/*
 * Callable over one FirebaseRemoteConfig: kind 0 passes it to the static
 * FirebaseRemoteConfig.OooO, and every other kind returns its getInfo() result, read only when
 * call() runs.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class RemoteConfigCallable implements Callable {
    public final int kind;
    public final FirebaseRemoteConfig config;

    public RemoteConfigCallable(FirebaseRemoteConfig config, int i) {
        this.kind = i;
        this.config = config;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (kind) {
            case 0:
                return FirebaseRemoteConfig.OooO(config);
            default:
                return config.getInfo();
        }
    }
}
