/*
 * Exposes one IOIterator operation as an IOSupplier. Kind 0 returns next() and any other kind
 * returns hasNext() boxed as a Boolean. Only kind 0 advances the iterator, so repeated get calls
 * on another kind leave its position unchanged.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IOSupplier;

public final class IteratorSupplier implements IOSupplier {
    public final int kind;
    public final IOIterator iterator;

    public IteratorSupplier(IOIterator iOIterator, int kind) {
        this.kind = kind;
        this.iterator = iOIterator;
    }

    @Override
    public final Object get() throws IOException {
        switch (this.kind) {
            case 0:
                return this.iterator.next();
            default:
                return this.iterator.hasNext();
        }
    }
}
