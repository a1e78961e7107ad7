/*
 * Runs one of two cancellation actions selected by kind when invoked, and returns
 * Placeholders.INSTANCE either way. Kind 0 hands the owner, state and context to
 * EqualizerState.runCoroutine. Any other kind clears the owner's field through
 * CoroutineHolder.stateUpdater and then cancels the owner with a null cause.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CancellationHandler implements CancelCallback {
    public final int kind;
    public final Object owner;
    public final Object state;

    public CancellationHandler(int kind, Object owner, Object state) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        int kind = this.kind;
        Throwable error = (Throwable) cause;
        switch (kind) {
            case 0:
                EqualizerState.runCoroutine((ElementCallback) this.owner, this.state, (CoroutineContext) context);
                return Placeholders.INSTANCE;
            default:
                AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = CoroutineHolder.stateUpdater;
                ((ContinuationDelegate) this.state).getClass();
                atomicReferenceFieldUpdater.set((CoroutineHolder) this.owner, (Object) null);
                ((CoroutineHolder) this.owner).cancel((Throwable) null);
                return Placeholders.INSTANCE;
        }
    }
}
