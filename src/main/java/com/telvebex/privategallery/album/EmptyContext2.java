package com.telvebex.privategallery.album;

/**
 * Singleton context element that is its own key, so lookups for it compare by identity.
 */
public final class EmptyContext2 implements ContextElement, ContextKey {
    public static final EmptyContext2 INSTANCE;

    static {
        INSTANCE = new EmptyContext2();
    }

    @Override
    public final Object fold(Object initial, Function22 operation) {
        // Folding visits exactly one element, this one: the result is operation(initial,
        // INSTANCE).
        return operation.invoke(initial, this);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // Lookup, removal and combination all go through AppConfig.
        return AppConfig.getElement(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        return AppConfig.minusElementKey(this, key);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return AppConfig.plusContext(this, context);
    }
}
