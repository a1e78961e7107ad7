package com.telvebex.privategallery.album;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CoroutineCheckStart extends SuspendLambda implements Function22 {
    public Object result;

    public CoroutineCheckStart(int arity, ResultContinuation2 completion) {
        super(arity, completion);
    }

    @NonNull
    @Override
    public final ResultContinuation2 create(@Nullable Object value, @NonNull ResultContinuation2 completion) {
        // A fresh instance with arity 2 receives the value, and the receiver itself is left
        // unchanged.
        CoroutineCheckStart lambda = new CoroutineCheckStart(2, completion);
        lambda.result = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object command, Object completion) {
        // command must be a SharingCommand and completion a ResultContinuation2, or these casts
        // throw ClassCastException.
        return ((CoroutineCheckStart)this.create((SharingCommand)command, (ResultContinuation2)completion))
                .invokeSuspend(Placeholders.INSTANCE);
    }

    @Nullable
    @Override
    public final Object invokeSuspend(@Nullable Object outcome) {
        CoroutineScopeFactory.throwOnFailure(outcome);
        // True for every command except START, which yields false.
        return ((SharingCommand)this.result == SharingCommand.START) ^ true;
    }
}
