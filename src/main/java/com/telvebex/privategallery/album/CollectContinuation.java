package com.telvebex.privategallery.album;

import kotlinx.coroutines.flow.Flow;

/**
 * Suspension state for Flow.collect. Each resume re-enters collect on the same owner with
 * this object.
 */
public final class CollectContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public final Flow owner;
    public FlowEmitter emitter;
    public Flow collector;

    public CollectContinuation(Flow collectorFlow, ResultContinuation2 resultContinuation2) {
        super(resultContinuation2);
        owner = collectorFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is kept here for collect to read when it continues.
        result = obj;
        // mark the continuation as resumed before re-entering collect
        label |= 0x80000000;
        return owner.collect(null, this);
    }
}
