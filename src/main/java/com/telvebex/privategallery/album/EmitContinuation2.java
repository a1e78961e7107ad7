package com.telvebex.privategallery.album;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Holds the state needed to resume FlowCollector.emit after it suspends.
 */
public final class EmitContinuation2 extends ContinuationImpl {
    public int label;
    public final FlowCollector owner;
    public FlowCollector spilledEmitter;

    public Object result;
    public Object value;

    public EmitContinuation2(FlowCollector forwardingEmitter, ResultContinuation2 resultContinuation2) {
        super(resultContinuation2);
        this.owner = forwardingEmitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks this call as a resumption
        this.label |= Integer.MIN_VALUE;
        // emit is re-entered with a null value and this continuation, and resumes from the state
        // stored here.
        return this.owner.emit(null, this);
    }
}
