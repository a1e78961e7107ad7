package com.telvebex.privategallery.album;

/**
 * Only the contract is fixed here: offer returns a boolean and poll an untyped Object.
 */
public interface SelectionStore extends io.reactivex.rxjava3.operators.SimpleQueue<Object> {
    void clear();

    boolean isEmpty();

    Object poll();

    boolean offer(Object obj);

}
