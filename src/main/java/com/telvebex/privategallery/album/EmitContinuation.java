/*
 * Resumption frame for ReminderListCollector2.emit. When resumed, invokeSuspend saves the result,
 * sets the sign bit of label while keeping its lower bits, and calls emit again with a null value
 * and this object.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitContinuation extends ContinuationImpl {
    public Object result;
    public final ReminderListCollector2 this$0;
    public int label;

    public EmitContinuation(ReminderListCollector2 reminderListCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = reminderListCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
