/*
 * Lazily yields each element of the owner's first set that the second set also contains, in the
 * first set's order. It builds on Guava's AbstractIterator, which calls computeNext until
 * endOfData is signalled.
 */
package com.telvebex.privategallery.album;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public final class IntersectionIterator extends AbstractIterator {

    public final CombinedSet owner;

    public IntersectionIterator(CombinedSet combinedSet) {
        super();
        this.owner = combinedSet;
        this.iterator = combinedSet.first.iterator();
    }

    public final Iterator iterator;

    @Override
    public final Object computeNext() {
        while (this.iterator.hasNext()) {
            Object next = this.iterator.next();
            // Membership is checked against the live second set at each step.
            if (this.owner.second.contains(next)) {
                return next;
            }
        }
        // no more elements
        endOfData();
        return null;
    }
}
