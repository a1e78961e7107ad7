/*
 * Wraps a callback that waits on a SharedLock, forwarding notification, cancellation, completion,
 * context and resumeWith straight to it. The two resume paths differ: tryResume hands the callback
 * a cancellation handler bound to the lock and this wrapper, and clears the lock's owner only when
 * the callback returns a token, while completeResume clears the owner first and then resumes the
 * callback with a handler built the same way.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ContinuationDelegate implements ResumableContinuation, WaiterCallback {

    public final Callback delegate;

    public final SharedLock job;

    public ContinuationDelegate(SharedLock sharedLock, Callback callback) {
        this.job = sharedLock;
        this.delegate = callback;
    }

    @Override
    public final void notifyWaiter(WaiterOwner waiterOwner, int i) {
        this.delegate.notifyWaiter(waiterOwner, i);
    }

    @Override
    public final FillValue tryResume(Object obj, CancelCallback cancelCallback) {
        Placeholders value = (Placeholders) obj;
        SharedLock sharedLock = this.job;
        CancellationHandler cancellationHandler = new CancellationHandler(1, sharedLock, this);
        FillValue resumeToken = this.delegate.tryResume(value, cancellationHandler);
        // A null token is returned unchanged and leaves the lock's owner as it was.
        if (resumeToken != null) {
            SharedLock.OWNER_UPDATER.set(sharedLock, null);
        }
        return resumeToken;
    }

    @Override
    public final void completeResume(Object obj, CancelCallback cancelCallback) {
        // The incoming value and cancelCallback are not used; the callback is always resumed with
        // the shared Placeholders instance.
        Placeholders completeResumeToken = Placeholders.INSTANCE;
        AtomicReferenceFieldUpdater ownerUpdater = SharedLock.OWNER_UPDATER;
        SharedLock sharedLock = this.job;
        // The owner is cleared before the callback is resumed, so anything the resume runs sees
        // the lock without an owner.
        ownerUpdater.set(sharedLock, null);
        ResumeCancellationHandler resumeCancellationHandler = new ResumeCancellationHandler(1, sharedLock, this);
        Callback callback = this.delegate;
        callback.resumeImpl(completeResumeToken, callback.resumeMode, new CompletionAdapter(resumeCancellationHandler, 0));
    }

    @Override
    public final boolean tryCancel(Throwable th) {
        return this.delegate.tryCancel(th);
    }

    @Override
    public final void completeValue(Object obj) {
        this.delegate.completeValue(obj);
    }

    @Override
    public final ExecutionContext getContext() {
        return this.delegate.context;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.delegate.resumeWith(obj);
    }
}
