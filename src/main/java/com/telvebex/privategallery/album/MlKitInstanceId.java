/*
 * Returns a per-install identifier kept in the ml_sdk_instance_id shared preference and creates a
 * random UUID on first use. It also registers itself as a Firebase component that needs a Context
 * and a LabelerBackend.
 */
package com.telvebex.privategallery.album;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

public final class MlKitInstanceId {
    public static final Component COMPONENT = Component.builder(MlKitInstanceId.class).add(Dependency.required(LabelerBackend.class)).add(Dependency.required(Context.class)).factory(MlKitComponentFactory.CONTEXT_FACTORY).build();
    public final Context context;

    public MlKitInstanceId(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so that concurrent first calls on one object get the same UUID; apply() updates
     * the in-memory preferences at once and writes to disk later.
     */
    public final synchronized String getInstanceId() {
        String string = this.context.getSharedPreferences("com.google.mlkit.internal", 0).getString("ml_sdk_instance_id", null);
        if (string != null) {
            return string;
        }
        String uuid = UUID.randomUUID().toString();
        this.context.getSharedPreferences("com.google.mlkit.internal", 0).edit().putString("ml_sdk_instance_id", uuid).apply();
        return uuid;
    }
}
