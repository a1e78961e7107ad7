/*
 * A collection with no elements: limiting it returns the same shared instance, and iterating it
 * yields nothing.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;

public final class EmptyCollection implements Sliceable, ElementIterable {
    @Override
    public final Sliceable limit(int n) {
        return EMPTY;
    }
    @Override
    public final Iterator iterator() {
        return EmptyIterators.EMPTY_ITERATOR;
    }
    public static final EmptyCollection EMPTY = new EmptyCollection();
}
