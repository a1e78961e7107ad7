package com.telvebex.privategallery.album;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspension state for FlowCollector.emit. A resume re-enters emit on the same collector with this
 * object.
 */
public final class EmitFlowContinuation extends ContinuationBase {

    public Object result;
    public Object value;
    public int label;
    public final FlowCollector collector;
    public FlowCollector flow;

    public EmitFlowContinuation(FlowCollector flowHolder, ResultContinuation2 resultContinuation2) {
        super(resultContinuation2);
        collector = flowHolder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Unlike the sibling continuations, the resumed value goes into value. Result is not set
        // here.
        value = obj;
        // mark the continuation as resumed before re-entering emit
        label |= 0x80000000;
        return collector.emit(null, this);
    }
}
