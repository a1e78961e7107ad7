package com.telvebex.privategallery.album;

import java.io.IOException;

/**
 * Base for sources that wrap another source; every call goes straight to a non-null delegate.
 */
public abstract class ForwardingSource implements UpstreamSource {
    private final UpstreamSource delegate;

    public final UpstreamSource _deprecated_delegate() {
        return this.delegate;
    }

    @Override
    public void close() throws IOException {
        this.delegate.close();
    }

    public final UpstreamSource delegate() {
        return this.delegate;
    }

    @Override
    public long read(Buffer buffer, long j) {
        // Rejects a null sink before it reaches the delegate.
        Intrinsics.checkNotNull(buffer, "sink");
        return this.delegate.read(buffer, j);
    }

    @Override
    public Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + this.delegate + ")";
    }

    public ForwardingSource(UpstreamSource delegate) {
        Intrinsics.checkNotNull(delegate, "delegate");
        this.delegate = delegate;
    }
}
