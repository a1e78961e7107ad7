package com.telvebex.privategallery.album;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Emitter handed to the media indexer: it relays values to the subscribed observer, and its
 * inherited reference holds the current handle (DisposeState.DISPOSED once disposed).
 */
public final class MediaListHolder extends AtomicReference<Object> implements DisposeStateHolder {
    /**
     * Receives every value the indexer relays through this emitter.
     */
    public final io.reactivex.rxjava3.core.Observer<? super Object> observer;

    public MediaListHolder(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        this.observer = observer;
    }

    @Override
    public final void dispose() {
        DisposeState.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        // This is an identity comparison: only the DISPOSED marker itself counts. Null or any
        // other handle means the emitter is still active.
        return get() == DisposeState.DISPOSED;
    }

}
