package com.telvebex.privategallery.album;

/**
 * Callbacks come in order: onSubscribe first, then onNext any number of times, then onComplete or
 * onError.
 */
public interface Observer {
    void onSubscribe(DisposeStateHolder d);

    void onNext(Object value);

    void onComplete();

    void onError(Throwable e);
}
