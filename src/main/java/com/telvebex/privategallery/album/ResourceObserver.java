/*
 * Passes every signal straight to a downstream RxJava Observer while holding two disposables: the
 * upstream one in resource, and another in the AtomicReference the class extends. Disposing clears
 * both, but isDisposed reports only the second.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

public final class ResourceObserver extends AtomicReference implements Observer, DisposeStateHolder {
    public final io.reactivex.rxjava3.core.Observer<? super Object> downstream;
    public final AtomicReference resource = new AtomicReference();

    public ResourceObserver(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        this.downstream = observer;
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        DisposeState.set(this.resource, disposable);
    }

    @Override
    public final void onNext(Object value) {
        this.downstream.onNext(value);
    }

    @Override
    public final void dispose() {
        // resource is disposed first and then this reference; disposing either one alone would
        // leave the other alive.
        DisposeState.dispose(this.resource);
        DisposeState.dispose(this);
    }

    @Override
    public final boolean isDisposed() {
        return get() == DisposeState.DISPOSED;
    }


    @Override
    public final void onComplete() {
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        this.downstream.onError(error);
    }
}
