/*
 * Cancellation record for an awaited continuation, with an atomic resumed flag that starts at 0.
 * With no cause given, it builds a CancellationException naming the continuation; otherwise the
 * given throwable is passed to CancellationBase with z.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ResumeOnceCancellation extends CancellationBase {

    // looked up by name through resumedUpdater
    private volatile int _resumed$volatile = 0;
    public static final AtomicIntegerFieldUpdater resumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ResumeOnceCancellation.class, "_resumed$volatile");

    public ResumeOnceCancellation(Callback awaitContinuation, Throwable th, boolean z) {
        super(z, th == null ? new CancellationException("Continuation " + awaitContinuation + " was cancelled normally") : th);
    }
}
