/*
 * Lazily yields the elements of the adapter's mapped source for which IsNullPredicate returns
 * false. It reads one element ahead: nextState records whether that look-ahead has not been
 * fetched yet, has found an element, or has hit the end. hasNext and next both fill the look-ahead
 * only when it is unset, and next clears it again.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, ResultMapper {
    /**
     * Built from the adapter's source, which must be a MappedIterable or the constructor throws
     * ClassCastException.
     */
    public final Iterator iterator;
    /**
     * Set only while nextState is 1, and cleared by next() so the iterator keeps no reference to
     * an element it has already returned.
     */
    public Object nextItem;
    // -1: not yet computed, 0: exhausted, 1: nextItem is ready
    public int nextState = -1;
    public final IterableAdapter adapter;

    // Advances to the next element the predicate rejects.
    public final void onDestroy() {
        // Pulls source elements until one gets false from the predicate. If the predicate returns
        // true for the first two and false for the third, the third is stored and the state
        // becomes 1. Running out of elements sets the state to 0.
        while (true) {
            if (!this.iterator.hasNext()) {
                break;
            }
            Object next = this.iterator.next();
            this.adapter.getClass();
            if (!((Boolean) IsNullPredicate.INSTANCE.invoke(next)).booleanValue()) {
                this.nextItem = next;
                this.nextState = 1;
                return;
            }
        }
        this.nextState = 0;
    }

    public FilteringIterator(IterableAdapter iterableAdapter) {
        this.adapter = iterableAdapter;
        this.iterator = new MappedIterator((MappedIterable) iterableAdapter.source);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Repeated hasNext calls do not advance the source, and state 0 is final because nothing
        // resets it.
        if (this.nextState == -1) {
            onDestroy();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState == -1) {
            onDestroy();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        Object obj = this.nextItem;
        // Resetting to -1 makes the next hasNext or next call fetch a new element.
        this.nextItem = null;
        this.nextState = -1;
        return obj;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // The iterator is read-only, so remove always throws.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
