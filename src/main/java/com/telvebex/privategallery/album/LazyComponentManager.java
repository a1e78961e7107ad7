/*
 * Lazily supplies the activity's ActivityRetainedComponent by taking it from a
 * RetainedComponentViewModel. The component therefore lasts as long as that view model rather than
 * one activity instance, and repeated calls return the cached field.
 */
package com.telvebex.privategallery.album;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class LazyComponentManager implements GeneratedComponentManager {
    public volatile ActivityRetainedComponent component;
    public final Object lock;
    public final ComponentActivity owner;
    public final ComponentActivity activity;

    public LazyComponentManager(ComponentActivity componentActivity) {
        this.lock = new Object();
        this.owner = componentActivity;
        this.activity = componentActivity;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside it stops two threads from both querying the provider.
        if (this.component == null) {
            synchronized (this.lock) {
                if (this.component == null) {
                    ComponentActivity componentActivity = this.owner;
                    ComponentActivity componentActivity2 = this.activity;
                    this.component = new ViewModelProvider(componentActivity, new ActivityViewModelFactory(componentActivity2)).get(RetainedComponentViewModel.class).component;
                }
            }
        }
        return this.component;
    }
}
