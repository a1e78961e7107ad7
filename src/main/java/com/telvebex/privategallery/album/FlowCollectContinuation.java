/*
 * Keeps the state of a suspended Flow collect call. When resumed, it calls collect again on the
 * stored flow with itself as the continuation.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;

public final class FlowCollectContinuation extends ContinuationImpl {
    public ReminderListCollector2 collectorState;
    public int label;
    public Flow flowSource;
    public Object result;

    public FlowCollectContinuation(Continuation o) {
        super(o);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit leaves the lower bits of label untouched.
        this.label |= Integer.MIN_VALUE;
        // flowSource is not set by the constructor, so it must be assigned before resumption, or
        // this throws NullPointerException.
        return this.flowSource.collect(null, this);
    }
}
