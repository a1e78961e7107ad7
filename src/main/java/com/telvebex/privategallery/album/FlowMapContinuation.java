/*
 * Carries the state of a suspended PreferenceHelper.collectWith call. When resumed, it calls that
 * method again with null arguments and itself as the continuation.
 */
package com.telvebex.privategallery.album;

public final class FlowMapContinuation extends ContinuationBase {
    public int label;
    public Function22 mapper;
    public Object result;
    public FlowSource flowSource;
    public FlowState flowState;

    public FlowMapContinuation(Continuation2 o) {
        super(o);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, so the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return PreferenceHelper.collectWith(null, null, this);
    }
}
