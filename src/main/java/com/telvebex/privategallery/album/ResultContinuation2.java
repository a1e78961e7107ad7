package com.telvebex.privategallery.album;

/**
 * T is used by no member, and resumeWith takes a plain Object.
 */
public interface ResultContinuation2<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
