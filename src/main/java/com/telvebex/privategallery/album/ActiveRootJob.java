package com.telvebex.privategallery.album;

/**
 * A list head that is always active, never removed, and is its own list.
 */
public final class ActiveRootJob extends LinkedNodeHead implements IncompleteState {

    @Override
    public final ActiveRootJob getList() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final boolean isActive() {
        return true;
    }
}
