/*
 * Wraps one ActiveRootJob fixed at construction, returns it as the controller, and always reports
 * itself as not active.
 */
package com.telvebex.privategallery.album;

public final class FixedSourceHolder
implements StateProvider {
    public final ActiveRootJob source;

    public FixedSourceHolder(ActiveRootJob activeRootJob) {
        this.source = activeRootJob;
    }

    @Override
    public final ActiveRootJob getController() {
        return this.source;
    }

    @Override
    public final boolean isActive() {
        return false;
    }
}
