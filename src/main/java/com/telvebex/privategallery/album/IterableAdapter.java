/*
 * Turns one source object into an iterator in a way chosen by an int code: as an Iterable, as a
 * FilteringIterator, as a coroutine-driven SequenceBuilder, or as an iterator it already holds.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;

public final class IterableAdapter implements ItemCollection {
    public final int type;
    public final Object source;

    public IterableAdapter(Object source, int type) {
        this.type = type;
        this.source = source;
    }

    // The type selects how the source object is turned into an iterator
    @Override
    public final Iterator iterator() {
        switch(this.type) {
            case 0:
                return ((Iterable)this.source).iterator();
            case 1 :
                return new FilteringIterator(this);
            case 2:
                // Each call builds a new coroutine, so every iterator starts the block afresh.
                Function22 block = (Function22)this.source;
                SequenceBuilder builder = new SequenceBuilder();
                builder.continuation = CoroutineScopeFactory.createCoroutine(builder, builder, block);
                return (Iterator)builder;
            default:
                // Every call returns this same iterator, so later callers resume where earlier
                // ones stopped.
                return ((Iterator)this.source);
        }
    }
}
