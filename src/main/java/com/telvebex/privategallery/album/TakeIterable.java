/*
 * Pairs an item collection with a non-negative count and hands iteration to a TakeIterator; drop
 * adds a further count.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;

public final class TakeIterable implements ItemCollection, ElementIterable {
    public final ItemCollection source;
    public final int count;

    public TakeIterable(ItemCollection sequence, int count) {
        this.source = sequence;
        this.count = count;
        if(count < 0) {
            String message = "count must be non-negative, but was " + count + '.';
            throw new IllegalArgumentException(message.toString());
        }
    }

    // A negative sum means the counts overflowed, so the drops are nested instead of combined
    @Override
    public final ItemCollection drop(int n) {
        // Count 3 with drop(4) gives a wrapper of count 7 over the original source; count
        // Integer.MAX_VALUE with drop(1) overflows, so the result wraps this object with count 1.
        int combined = this.count + n;
        return (ItemCollection)(combined < 0 ? new TakeIterable(this, n) : new TakeIterable(this.source, combined));
    }

    @Override
    public final Iterator iterator() {
        return new TakeIterator(this);
    }
}
