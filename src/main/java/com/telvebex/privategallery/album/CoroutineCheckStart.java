/*
 * Coroutine lambda that receives a SharingCommand and resolves to true unless that command is
 * START. invoke casts its two arguments, has create build a fresh instance holding the command in
 * result, and runs invokeSuspend on that copy, so each call works on its own instance.
 */
package com.telvebex.privategallery.album;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class CoroutineCheckStart extends SuspendLambda implements Function22 {
    public Object result;

    public CoroutineCheckStart(int arity, Continuation completion) {
        super(arity, completion);
    }

    @NonNull
    @Override
    public final Continuation create(@Nullable Object value, @NonNull Continuation completion) {
        CoroutineCheckStart lambda = new CoroutineCheckStart(2, completion);
        lambda.result = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object command, Object completion) {
        // command must be a SharingCommand and completion a Continuation, or these casts
        // throw ClassCastException.
        return ((CoroutineCheckStart)this.create((SharingCommand)command, (Continuation)completion))
                .invokeSuspend(Placeholders.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object outcome) {
        ResultKt.throwOnFailure(outcome);
        // The equality test is negated: START gives false, and any other command gives true.
        return ((SharingCommand)this.result == SharingCommand.START) ^ true;
    }
}
