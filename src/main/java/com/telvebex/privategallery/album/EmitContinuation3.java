package com.telvebex.privategallery.album;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Suspension state for FlowCollector.emit. A resume re-enters emit on the same emitter with this
 * object.
 */
public final class EmitContinuation3 extends ContinuationBase {

    public Object result;
    public int label;
    public final FlowCollector emitter;
    public FlowCollector source;

    public EmitContinuation3(FlowCollector flowState, ResultContinuation2 resultContinuation2) {
        super(resultContinuation2);
        emitter = flowState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark the continuation as resumed before re-entering emit
        label |= 0x80000000;
        return emitter.emit(null, this);
    }
}
