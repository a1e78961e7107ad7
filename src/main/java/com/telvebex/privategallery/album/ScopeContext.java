package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;

/**
 * Immutable set of elements keyed by CoroutineContext.Key; plus and minusKey return contexts instead of
 * changing this one.
 */
public interface ScopeContext {
    Object fold(Object initial, kotlin.jvm.functions.Function2 operation);

    CoroutineContext.Element get(CoroutineContext.Key key);

    ScopeContext minusKey(CoroutineContext.Key key);

    ScopeContext plus(ScopeContext scopeContext);
}
