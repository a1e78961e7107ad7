/*
 * Coroutine continuation step that rethrows a failed result and otherwise returns the result
 * unchanged, doing no other work.
 */
package com.telvebex.privategallery.album;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationTask extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ContinuationTask(Continuation completion) {
        super(completion);
    }
}
