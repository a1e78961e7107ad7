/*
 * Base for okio Source decorators. Every call goes to the wrapped source, so a subclass overrides
 * only what it changes, such as read.
 */
package com.telvebex.privategallery.album;

import okio.Buffer;
import okio.Source;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public abstract class ForwardingSource implements Source {
    private final Source delegate;

    /**
     * Returns the same delegate as delegate().
     */
    public final Source _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final Source delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer buffer, long j) throws IOException {
        // Rejects a null sink before anything reaches the delegate.
        Intrinsics.checkNotNull(buffer, "sink");
        return this.delegate.read(buffer, j);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        // Yields the runtime subclass name with the delegate in brackets, for example
        // MySource(inner).
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    public ForwardingSource(Source delegate) {
        // A null delegate fails here, at construction, rather than on first use.
        Intrinsics.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }
}
