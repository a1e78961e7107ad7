/*
 * StateProvider with a fixed active flag and no controller; toString prints Empty{Active} or
 * Empty{New}.
 */
package com.telvebex.privategallery.album;

public final class EmptyState implements StateProvider {
    public final boolean active;

    public EmptyState(boolean z) {
        this.active = z;
    }

    @Override
    public final ActiveRootJob getController() {
        return null;
    }

    @Override
    public final boolean isActive() {
        return this.active;
    }

    @Override
    public final String toString() {
        return "Empty{" + (this.active ? "Active" : "New") + '}';
    }
}
