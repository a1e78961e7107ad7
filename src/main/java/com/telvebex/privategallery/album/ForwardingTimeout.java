/*
 * Wraps an okio Timeout and forwards every deadline and timeout call to it. The delegate field is
 * public and mutable, so reassigning it redirects all later calls. The wrapper keeps no timing
 * state of its own.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import okio.Timeout;
import kotlin.jvm.internal.Intrinsics;
import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {
    /**
     * Replacing this changes which Timeout every method reads and writes.
     */
    public Timeout delegate;

    public ForwardingTimeout(Timeout timeout) {
        Intrinsics.checkNotNull(timeout, "delegate");
        this.delegate = timeout;
    }

    @Override
    public final Timeout clearDeadline() {
        // Returns the delegate's result rather than this wrapper, so a call chained on that result
        // skips the wrapper.
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public final void throwIfReached() throws IOException {
        // Any InterruptedIOException comes straight from the delegate's check.
        this.delegate.throwIfReached();
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        // A null unit is rejected here, before it reaches the delegate.
        Intrinsics.checkNotNull(timeUnit, "unit");
        return this.delegate.timeout(j, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }
}
