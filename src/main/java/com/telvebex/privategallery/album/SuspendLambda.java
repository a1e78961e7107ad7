/*
 * Base for suspending lambdas that record their parameter count. When no completion continuation
 * is attached, they render themselves through Reflection.FACTORY.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;

public abstract class SuspendLambda extends ContinuationImpl implements ArityFunction {
    private final int arity;

    @Override
    public int getArity() {
        return this.arity;
    }

    public SuspendLambda(int arity, Continuation completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public String toString() {
        // With a completion attached, the continuation's own description is used.
        if (getCompletion() != null) {
            return super.toString();
        }
        // Fails early with a NullPointerException if FACTORY is null.
        Reflection.FACTORY.getClass();
        String renderLambdaToString = Reflection.FACTORY.renderLambdaToString(this);
        Intrinsics.checkNotNullExpressionValue(renderLambdaToString, "renderLambdaToString(...)");
        return renderLambdaToString;
    }
}
