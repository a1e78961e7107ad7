/*
 * Wraps a MediaIndexFactory as an Observable. Each subscription gets a fresh MediaListHolder,
 * which is handed to the observer first so it can dispose, and then to indexMedia to emit through.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class CreateObservable extends io.reactivex.rxjava3.core.Observable<Object> {
    public final MediaIndexFactory source;

    public CreateObservable(MediaIndexFactory source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        MediaListHolder parent = new MediaListHolder(observer);
        observer.onSubscribe(parent);

        try {
            this.source.indexMedia(parent);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // After disposal the error goes to the RxJava global handler; otherwise onError is
            // called, and the finally disposes the holder even if onError throws.
            if (parent.get() == DisposeState.DISPOSED) {
                RxJavaPlugins.onError(ex);
            } else {
                try {
                    parent.observer.onError(ex);

                } finally {
                    DisposeState.dispose(parent);
                }
            }
        }

    }
}
