/*
 * Suspension state for PrefsManager.awaitValue. invokeSuspend stores the resumed value in result
 * and re-enters awaitValue, passing null for both other arguments and this object as the
 * continuation.
 */
package com.telvebex.privategallery.album;

public final class ResultContinuation extends ContinuationBase {

    public Object result;
    public int label;
    public ObjectHolder owner;

    public ResultContinuation(ResultContinuation2 resultContinuation2) {
        super(resultContinuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // mark the continuation as resumed before re-entering the call
        label |= 0x80000000;
        return PrefsManager.awaitValue(null, null, this);
    }
}
