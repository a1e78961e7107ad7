/*
 * Pairs a coroutine context with a Throwable; all four context operations forward to the wrapped
 * context, so lookups and combinations behave as they would on it.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;

public final class ExceptionContext implements CoroutineContext {
    public final CoroutineContext context;
    public final Throwable exception;

    public ExceptionContext(CoroutineContext context, Throwable exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return this.context.fold(initial, operation);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.context.get(key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.context.minusKey(key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        // The wrapped context's result is returned as is, so plus and minusKey hand back a context
        // without this wrapper or its exception.
        return this.context.plus(context);
    }
}
