/*
 * Coroutine context element that carries one value for a ThreadLocal. updateThreadContext installs
 * savedValue and returns the previous value, which setThreadLocalValue can later put back. Key
 * lookup, key removal and folding treat the element as a one-element context keyed by a
 * ThreadLocalKey built around the same ThreadLocal.
 */
package com.telvebex.privategallery.album;

public final class ThreadLocalContextElement implements ContextElement {
    public final Integer savedValue;
    public final ThreadLocal threadLocal;
    public final ThreadLocalKey threadLocalKey;

    public ThreadLocalContextElement(Integer ts, ThreadLocal threadLocal) {
        this.savedValue = ts;
        this.threadLocal = threadLocal;
        this.threadLocalKey = new ThreadLocalKey(threadLocal);
    }

    public final void setThreadLocalValue(Object value) {
        this.threadLocal.set(value);
    }

    public final Object updateThreadContext(CoroutineContext context) {
        ThreadLocal threadLocal = this.threadLocal;
        // The previous value is read before it is overwritten so the caller can restore it.
        Object obj = threadLocal.get();
        threadLocal.set(this.savedValue);
        return obj;
    }

    @Override
    public final Object fold(Object initial, Function22 function22) {
        return function22.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // Any other key yields null.
        if (!this.threadLocalKey.equals(key)) {
            return null;
        }
        return this;
    }

    @Override
    public final ContextKey getKey() {
        return this.threadLocalKey;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        // Removing its own key leaves the empty context, and any other key leaves this element
        // unchanged.
        return this.threadLocalKey.equals(key) ? EmptyContext.INSTANCE : this;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppConfig.plusContexts(this, context);
    }

    public final String toString() {
        return "ThreadLocal(value=" + this.savedValue + ", threadLocal = " + this.threadLocal + ")";
    }
}
