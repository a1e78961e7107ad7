/*
 * A Kotlin Continuation that redeclares getContext and resumeWith, the latter taking an untyped
 * Object result.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public interface ResultContinuation2<T> extends Continuation<T> {
    CoroutineContext getContext();

    void resumeWith(Object obj);
}
