/*
 * Marks a LockFreeLinkedListNode as removed and prints as Removed[node], using the node's own
 * toString.
 */
package com.telvebex.privategallery.album;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedRecord {
    public final LockFreeLinkedListNode target;

    public RemovedRecord(LockFreeLinkedListNode target) {
        this.target = target;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.target + "]";
    }
}
