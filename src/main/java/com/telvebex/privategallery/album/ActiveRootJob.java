/*
 * Acts as a list head that always reports itself active and never removed, and returns itself as
 * its own controller.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.internal.LockFreeLinkedListHead;

public final class ActiveRootJob extends LockFreeLinkedListHead implements StateProvider {

    @Override
    public final ActiveRootJob getController() {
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
