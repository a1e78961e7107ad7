/*
 * Continuation step bound to an explicit coroutine context. It rethrows a failed result and
 * otherwise returns the result unchanged, leaving resumption to ContinuationImpl.
 */
package com.telvebex.privategallery.album;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeTask extends ContinuationImpl {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }

    public ResumeTask(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
