/*
 * Continuation frame for a suspending call: resuming it stores the result, sets the sign bit of
 * label and re-enters CoroutineScopeFactory.invokeSuspending with this frame.
 */
package com.telvebex.privategallery.album;

public final class SuspendingContinuation extends BaseContinuation {
    public Object result;
    public Supplier scope;
    public int label;

    public SuspendingContinuation(CallerContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set while the low bits keep the state, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return CoroutineScopeFactory.invokeSuspending(null, null, this);
    }
}
