/*
 * Suspend lambda of one numeric argument that tests whether it is greater than zero, returning the
 * answer without suspending.
 */
package com.telvebex.privategallery.album;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PositiveCountPredicate extends SuspendLambda implements Function22 {
    public int value;

    public PositiveCountPredicate(int i, Continuation o) {
        super(i, o);
    }

    @Override
    public final Continuation create(Object obj, Continuation o) {
        // Each call builds a fresh instance with arity 2, so the value stored on an existing
        // instance is never overwritten.
        PositiveCountPredicate positiveCountPredicate = new PositiveCountPredicate(2, o);
        // intValue truncates, so 0.9 becomes 0 and tests false, while 2.7 becomes 2 and tests
        // true.
        positiveCountPredicate.value = ((Number) obj).intValue();
        return positiveCountPredicate;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Routes a direct call through create, so the argument is stored on a new instance before
        // that instance runs with Unit.
        return ((PositiveCountPredicate) create(Integer.valueOf(((Number) obj).intValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the incoming result carries a failure.
        ResultKt.throwOnFailure(obj);
        // For example, -3 and 0 give false and 5 gives true. The boolean is boxed to fit the
        // Object return type.
        return this.value > 0;
    }
}
