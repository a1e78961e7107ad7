/*
 * Clears both cached inflaters of a ContextManager when its lifecycle owner is destroyed, so the
 * manager's next inflater request builds fresh ones; every other lifecycle event is ignored.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ContextLifecycleObserver implements LifecycleEventObserver {
    public final ContextManager inflaterWrapper;

    public ContextLifecycleObserver(ContextManager contextManager) {
        this.inflaterWrapper = contextManager;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ContextManager contextManager = this.inflaterWrapper;
            // Throws a NullPointerException here if the manager is null, before either field is
            // written.
            contextManager.getClass();
            contextManager.baseInflater = null;
            contextManager.clonedInflater = null;
        }
    }
}
