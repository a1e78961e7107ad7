package com.telvebex.privategallery.album;

/**
 * Keeps the state of CallbackFlowBuilder.runCallbackBlock across suspensions; label records the
 * point to resume from.
 */
public final class CallViewSuspendContinuation extends ContinuationImpl {
    public CallbackScope L$0;
    public Object result;
    public int label;
    public final CallbackFlowBuilder outer;

    public CallViewSuspendContinuation(CallbackFlowBuilder callbackFlowBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.outer = callbackFlowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result holds the value the suspended call resumed with.
        this.result = obj;
        // the sign bit marks the label as a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.outer.runCallbackBlock(null, this);
    }
}
