/*
 * Lazily yields every element of the first set, then each element of the second set that is not in
 * the first, so shared elements appear once. It builds on Guava's AbstractIterator.
 */
package com.telvebex.privategallery.album;

import com.google.common.collect.AbstractIterator;

import java.util.Iterator;

public final class UnionIterator extends AbstractIterator {

    public final CombinedSet owner;

    public UnionIterator(CombinedSet combinedSet) {
        super();
        this.owner = combinedSet;
        this.firstIterator = combinedSet.first.iterator();
        this.secondIterator = combinedSet.second.iterator();
    }

    public final Iterator firstIterator;
    public final Iterator secondIterator;

    @Override
    public final Object computeNext() {
        if (this.firstIterator.hasNext()) {
            return this.firstIterator.next();
        }
        while (this.secondIterator.hasNext()) {
            Object next = this.secondIterator.next();
            // Skipping elements already in first keeps the yielded count equal to
            // CombinedSet.size(). For example, {a,b} and {b,c} yield a, b, c.
            if (!this.owner.first.contains(next)) {
                return next;
            }
        }
        // no more elements
        endOfData();
        return null;
    }
}
