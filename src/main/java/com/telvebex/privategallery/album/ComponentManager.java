package com.telvebex.privategallery.album;

import javax.inject.Provider;

/**
 * Holds the application's singleton component, built on first use from the given provider and
 * then kept for the life of the process.
 */
public final class ComponentManager implements GeneratedComponentManager {
    /**
     * This must be volatile so that the unlocked first check never sees a partly built component.
     */
    public volatile Object component;
    public final Object componentLock = new Object();
    public final Provider componentCreator;

    public ComponentManager(Provider componentCreator) {
        this.componentCreator = componentCreator;
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile read skips the lock once the component exists, and
        // the second check stops two threads from both building it.
        if (this.component == null) {
            synchronized (this.componentLock) {
                if (this.component == null) {
                    // If the provider throws, component stays null and the next call tries again.
                    this.component = this.componentCreator.get();
                }
            }
        }
        return this.component;
    }
}
