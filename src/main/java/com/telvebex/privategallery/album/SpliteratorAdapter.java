/*
 * Exposes an IOSpliterator's two operations as commons-io callbacks. apply advances by one element
 * into the given IOConsumer and returns the boxed result of tryAdvance, and get returns whatever
 * trySplit yields.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.function.IOFunction;
import org.apache.commons.io.function.IOSpliterator;
import org.apache.commons.io.function.IOSupplier;

public final class SpliteratorAdapter implements IOFunction, IOSupplier {
    public final IOSpliterator spliterator;

    public SpliteratorAdapter(final IOSpliterator spliterator) {
        this.spliterator = spliterator;
    }

    @Override
    public Object apply(Object consumer) {
        // The argument must be an IOConsumer, or the cast throws ClassCastException; the returned
        // Boolean is false once no element remains.
        return this.spliterator.tryAdvance((IOConsumer) consumer);
    }

    @Override
    public Object get() {
        return this.spliterator.trySplit();
    }
}
