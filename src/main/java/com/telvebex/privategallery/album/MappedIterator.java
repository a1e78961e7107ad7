/*
 * Read-only iterator that walks the items of a MappedIterable and passes each element through that
 * iterable's mapper as it is returned.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;

public final class MappedIterator implements Iterator, ResultMapper {
    public final MappedIterable source;
    public final Iterator sourceIterator;

    public MappedIterator(MappedIterable mappedIterable) {
        this.source = mappedIterable;
        // The underlying iterator is taken once at construction, so each instance is single-pass;
        // items must be an ItemCollection or the cast throws.
        this.sourceIterator = ((ItemCollection) mappedIterable.items).iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.sourceIterator.hasNext();
    }

    @Override
    public final Object next() {
        // Elements are mapped lazily, one per call, so the mapper runs again whenever the
        // collection is iterated again.
        return ((o0ooO0o0) this.source.mapper).invoke(this.sourceIterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
