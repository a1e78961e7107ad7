/*
 * Stores three values and later passes them to a static helper: as a success continuation it hands
 * a cache client, flag, config container and the Void result to ConfigCacheClient, and as a plain
 * continuation it hands a context, intent, flag and the completed task to FcmBroadcastProcessor.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

public final class ConfigTaskContinuation implements SuccessContinuation, Continuation {
    /**
     * Context or ConfigCacheClient, per constructor; the matching then method casts it back, so
     * calling the other then throws ClassCastException.
     */
    public final Object target;
    public final Object payload;
    public final boolean flag;

    public ConfigTaskContinuation(Context context, Intent intent, boolean z) {
        this.target = context;
        this.payload = intent;
        this.flag = z;
    }

    @Override
    public Task then(Object o) {
        Void result = (Void) o;
        return ConfigCacheClient.OooO00o((ConfigCacheClient) this.target, this.flag, (ConfigContainer) this.payload, (Void) result);
    }

    public ConfigTaskContinuation(ConfigCacheClient client, boolean z, ConfigContainer container) {
        this.target = client;
        this.flag = z;
        this.payload = container;
    }

    @Override
    public Object then(Task task) {
        return FcmBroadcastProcessor.OooO00o((Context) this.target, (Intent) this.payload, this.flag, task);
    }

}
