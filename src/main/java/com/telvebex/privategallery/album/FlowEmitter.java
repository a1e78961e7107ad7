/*
 * Callback receiving each value, with a continuation for suspending.
 */
package com.telvebex.privategallery.album;

public interface FlowEmitter {
    Object emit(Object value, ResultContinuation2 completion);
}
