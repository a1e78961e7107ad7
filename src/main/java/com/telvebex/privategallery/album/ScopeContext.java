package com.telvebex.privategallery.album;

/**
 * Immutable set of elements keyed by ScopeKey; plus and minusKey return contexts instead of
 * changing this one.
 */
public interface ScopeContext {
    Object fold(Object initial, ScopeOperation operation);

    ScopeElement get(ScopeKey key);

    ScopeContext minusKey(ScopeKey key);

    ScopeContext plus(ScopeContext scopeContext);
}
