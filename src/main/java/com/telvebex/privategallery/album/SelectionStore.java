package com.telvebex.privategallery.album;

/**
 * Only the contract is fixed here: push returns a boolean and peek an untyped Object.
 */
public interface SelectionStore {
    void clear();

    boolean isEmpty();

    Object peek();

    boolean push(Object obj);
}
