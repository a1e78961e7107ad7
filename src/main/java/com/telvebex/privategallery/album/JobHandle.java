/*
 * Coroutine job that also acts as a message channel: its send, receive, try and iterator calls go
 * straight to the wrapped MessageChannel. Its lifecycle hooks tie the two together. Cancelling the
 * job cancels the channel with the same exception and then the coroutine. Normal completion closes
 * the channel with no cause. A failure that neither closes the channel nor was handled goes to
 * AppPrefs.handleException. registerHandler installs a one-shot close handler through the
 * channel's shared atomic updater.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class JobHandle extends AbstractCoroutineBase implements CoroutineJob, ChannelOwner {
    public final MessageChannel delegate;

    public JobHandle(JobContext jobContext, MessageChannel messageChannel) {
        super(jobContext, true);
        this.delegate = messageChannel;
    }

    @Override
    public final Object send(CallerContinuation continuation, Object element) {
        return this.delegate.send(continuation, element);
    }

    @Override
    public final Object awaitReceive(ReceiveContinuation continuation) {
        MessageChannel messageChannel = this.delegate;
        return MessageChannel.awaitReceiveFrom(messageChannel, continuation);
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        // A job that is already cancelled returns here, so a repeated call changes nothing.
        if (isCancelled()) {
            return;
        }
        // A null argument is replaced with a JobCancelledException that carries the job's
        // cancellation message and this job.
        if (cancellationException == null) {
            cancellationException = new JobCancelledException(getCancellationMessage(), null, this);
        }
        cancelInternal(cancellationException);
    }

    @Override
    public final Object trySend(Object element) {
        return this.delegate.trySend(element);
    }

    @Override
    public final Object receive(CallerContinuation continuation) {
        return this.delegate.receive(continuation);
    }

    @Override
    public final Object tryReceive() {
        return this.delegate.tryReceive();
    }

    @Override
    public final boolean close(Throwable cause) {
        // Calls closeOrCancel with false, the same flag onCancelled uses, while cancelInternal
        // passes true; its boolean result is returned unchanged.
        return this.delegate.closeOrCancel(false, cause);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The channel receives the exception first, and only then is the coroutine itself
        // cancelled with it.
        this.delegate.closeOrCancel(true, cancellationException);
        cancelCoroutine(cancellationException);
    }

    @Override
    public final void onCompleted(Object obj) {
        Placeholders placeholder = (Placeholders) obj;
        // Normal completion closes the channel with a null cause.
        this.delegate.close(null);
    }

    /**
     * Installs resumeHandler as the channel's close handler. The first loop tries a
     * compare-and-set from null and retries only while the slot is still null, so losing a race to
     * another writer moves on to the checks below.
     */
    public final void registerHandler(ResumeHandler resumeHandler) {
        MessageChannel messageChannel = this.delegate;
        AtomicReferenceFieldUpdater updater;
        // Install the handler if none is registered yet
        do {
            updater = MessageChannel.closeHandlerUpdater;
            if (updater.compareAndSet(messageChannel, null, resumeHandler)) {
                return;
            }
        } while (updater.get(messageChannel) == null);
        Object current;
        // Channel already closed: mark the handler as invoked and run it right away
        while (true) {
            current = updater.get(messageChannel);
            ChannelSymbol closed = ChannelSymbols.CLOSE_HANDLER_CLOSED;
            if (current != closed) {
                break;
            }
            ChannelSymbol invoked = ChannelSymbols.CLOSE_HANDLER_INVOKED;
            do {
                // The compare-and-set from CLOSED to INVOKED lets exactly one caller run the
                // handler, which receives the channel's close cause.
                if (updater.compareAndSet(messageChannel, closed, invoked)) {
                    resumeHandler.invoke(messageChannel.getCloseCause());
                    return;
                }
            } while (updater.get(messageChannel) == closed);
        }
        // Any value other than INVOKED means another handler is still registered, so the call
        // fails and puts that value in the message.
        if (current == ChannelSymbols.CLOSE_HANDLER_INVOKED) {
            throw new IllegalStateException("Another handler was already registered and successfully invoked");
        }
        throw new IllegalStateException(("Another handler is already registered: " + current).toString());
    }

    @Override
    public final ChannelIterator iterator() {
        MessageChannel messageChannel = this.delegate;
        return new ChannelIterator(messageChannel);
    }

    @Override
    public final void onCancelled(boolean handled, Throwable cause) {
        // A failure that closes the channel, or one the caller already handled, stops here;
        // otherwise it is reported through AppPrefs.handleException with this job's context.
        if (this.delegate.closeOrCancel(false, cause) || handled) {
            return;
        }
        AppPrefs.handleException(context, cause);
    }
}
