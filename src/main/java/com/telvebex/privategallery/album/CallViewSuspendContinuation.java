package com.telvebex.privategallery.album;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.ProducerScope;

/**
 * Keeps the state of a callback flow's collectTo across suspensions (kotlinx CallbackFlowBuilder's
 * continuation); label records the point to resume from. The builder is private to kotlinx, so
 * its suspend collectTo is held as the (scope, continuation) function it compiles to.
 */
public final class CallViewSuspendContinuation extends ContinuationImpl {
    public ProducerScope L$0;
    public Object result;
    public int label;
    public final Function2 outer;

    public CallViewSuspendContinuation(Function2 callbackFlowBuilder, ContinuationImpl continuation) {
        super(continuation);
        this.outer = callbackFlowBuilder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result holds the value the suspended call resumed with.
        this.result = obj;
        // the sign bit marks the label as a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.outer.invoke(null, this);
    }
}
