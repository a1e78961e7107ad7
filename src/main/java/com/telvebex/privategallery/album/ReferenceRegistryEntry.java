/*
 * A phantom reference to a tracker; it is enqueued on the given queue once the tracker becomes
 * unreachable, and it carries the tracked set it was added to.
 */
package com.telvebex.privategallery.album;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceRegistryEntry extends PhantomReference {
    public final UiActionRunnable registry;
    public final Set set;

    public ReferenceRegistryEntry(ReferenceTracker referenceTracker, ReferenceQueue referenceQueue, Set set) {
        super(referenceTracker, referenceQueue);
        // Every entry starts with the same shared EMPTY action.
        UiActionRunnable invoke = UiActionRunnable.EMPTY;
        this.set = set;
        this.registry = invoke;
    }
}
