/*
 * Runs a stored PostInvoker action as the body of a two-argument suspend lambda: invoke builds a
 * fresh copy bound to the given continuation, runs its body at once, and returns
 * Placeholders.INSTANCE.
 */
package com.telvebex.privategallery.album;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CallbackInvoker extends SuspendLambda implements Function22 {
    public final PostInvoker action;

    public CallbackInvoker(PostInvoker postInvoker, Continuation continuation) {
        super(2, continuation);
        this.action = postInvoker;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CallbackInvoker(this.action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A fresh instance is made per call, so the same action can be run under different
        // continuations.
        CallbackInvoker callbackInvoker = (CallbackInvoker) create((CoroutineScope) obj, (Continuation) obj2);
        Placeholders placeholders = Placeholders.INSTANCE;
        callbackInvoker.invokeSuspend(placeholders);
        return placeholders;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown before the action runs, so the action is skipped on
        // failure.
        ResultKt.throwOnFailure(obj);
        this.action.invoke();
        return Placeholders.INSTANCE;
    }
}
