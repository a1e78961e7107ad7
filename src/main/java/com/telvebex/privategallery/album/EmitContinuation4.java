/*
 * Holds the state of a suspended emit call on a FlowCollector. When resumed, it re-enters that
 * collector's emit with itself as the continuation.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmitContinuation4 extends ContinuationBase {
    public final FlowCollector collector;
    public FlowCollector flowState;
    public int label;
    public Object result;

    public Object value;

    public EmitContinuation4(FlowCollector oo, Continuation o) {
        super(o);
        this.collector = oo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label survive for the resumed call.
        this.label |= Integer.MIN_VALUE;
        // Passes null as the value and this object as the continuation.
        return this.collector.emit(null, this);
    }
}
