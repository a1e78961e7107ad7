/*
 * Bundles a ReferenceQueue with a set for tracking references; it holds state only.
 */
package com.telvebex.privategallery.album;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ReferenceTracker {

    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    /**
     * The synchronized wrapper locks each single call, but iterating still needs a manual lock on
     * the set.
     */
    public final Set trackedRefs = Collections.synchronizedSet(new HashSet());
}
