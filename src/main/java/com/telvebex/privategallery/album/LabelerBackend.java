/*
 * Holds a process-wide instance guarded by a lock and looks up components, such as the application
 * Context, from its ComponentRuntime.
 */
package com.telvebex.privategallery.album;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.components.ComponentRuntime;

public final class LabelerBackend {
    public ComponentRuntime componentRuntime;

    public static LabelerBackend instance;
    public static final Object lock = new Object();

    /**
     * Throws IllegalStateException while instance is null; the lock makes the check and the read
     * see one consistent value.
     */
    public static LabelerBackend getInstance() {
        LabelerBackend labelerBackend;
        synchronized (lock) {
            Preconditions.checkState(instance != null, "MlKitContext has not been initialized");
            labelerBackend = instance;
            Preconditions.checkNotNull(labelerBackend);
        }
        return labelerBackend;
    }

    public final Context getApplicationContext() {
        return (Context) get(Context.class);
    }

    /**
     * Fails once instance points to another object, so a replaced backend cannot keep serving
     * lookups.
     */
    public final Object get(Class cls) {
        Preconditions.checkState(instance == this, "MlKitContext has been deleted");
        Preconditions.checkNotNull(this.componentRuntime);
        return this.componentRuntime.get(cls);
    }
}
