/*
 * Callable that runs one of four calls chosen by kind. It casts receiver and argument to that
 * call's types only when call() runs, so a mismatched pair fails then with ClassCastException.
 * Kinds 0 to 2 forward to library helpers, and every other kind passes the view's context and the
 * asset name to ConfigContainerParser.fromAsset.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.HashMap;
import java.util.concurrent.Callable;

public final class ConfigTaskCallable implements Callable {
    public final int kind;
    public final Object receiver;
    public final Object argument;


    public ConfigTaskCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Object obj = argument;
        Object obj2 = receiver;
        switch (kind) {
            case 0:
                return ConfigCacheClient.OooO0O0((ConfigCacheClient) obj2, (ConfigContainer) obj);
            case 1:
                return FcmBroadcastProcessor.OooO0O0((Context) obj2, (Intent) obj);
            case 2:
                return FirebaseRemoteConfig.OooO00o((FirebaseRemoteConfig) obj2, (FirebaseRemoteConfigSettings) obj);
            default:
                LottieAnimationView lottieAnimationView = (LottieAnimationView) obj2;
                // When the view's OooOO0O flag is set, the cache key is the name prefixed with
                // "asset_", so "intro.json" gives "asset_intro.json"; otherwise the key passed is
                // null.
                if (lottieAnimationView.OooOO0O) {
                    Context context = lottieAnimationView.getContext();
                    HashMap taskCache = ConfigContainerParser.taskCache;
                    return ConfigContainerParser.fromAsset(context, (String) obj, "asset_" + ((String) obj));
                }
                return ConfigContainerParser.fromAsset(lottieAnimationView.getContext(), (String) obj, null);
        }
    }
}
