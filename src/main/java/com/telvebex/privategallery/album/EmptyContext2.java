/*
 * Singleton Kotlin coroutine context element that acts as its own key. Looking it up by INSTANCE
 * therefore finds it, and combining contexts treats it like any other single element.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.CoroutineContext;

public final class EmptyContext2 implements CoroutineContext.Element, CoroutineContext.Key {
    public static final EmptyContext2 INSTANCE;

    static {
        INSTANCE = new EmptyContext2();
    }

    @Override
    public final Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        // Folding over a single element calls the operation exactly once, with this object passed
        // as the element.
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // Lookup, removal and combination all go through CoroutineContext.Element.DefaultImpls.
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // Returning this makes the key identical to the element, so only INSTANCE itself matches
        // as a lookup key.
        return this;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
