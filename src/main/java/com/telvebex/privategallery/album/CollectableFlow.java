/*
 * Flow whose collect takes an emitter and a completion continuation.
 */
package com.telvebex.privategallery.album;

public interface CollectableFlow {
    Object collect(FlowEmitter emitter, ResultContinuation2 completion);
}
