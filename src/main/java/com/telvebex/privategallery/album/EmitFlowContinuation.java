package com.telvebex.privategallery.album;

/**
 * Suspension state for FlowHolder.emit. A resume re-enters emit on the same collector with this
 * object.
 */
public final class EmitFlowContinuation extends ContinuationBase {

    public Object result;
    public Object value;
    public int label;
    public final FlowHolder collector;
    public FlowHolder flow;

    public EmitFlowContinuation(FlowHolder flowHolder, ResultContinuation2 resultContinuation2) {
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
