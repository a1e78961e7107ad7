/*
 * Resumption frame for CallReminderRepositoryImpl.scheduleAll. invokeSuspend stores the resumed
 * value, sets the sign bit of label without clearing its lower bits, and calls scheduleAll again
 * with this object.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderRepositoryContinuation extends ContinuationImpl {
    public CallReminderRepositoryImpl repository;
    public Object result;
    public final CallReminderRepositoryImpl this$0;
    public int label;

    public ReminderRepositoryContinuation(CallReminderRepositoryImpl callReminderRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = callReminderRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.scheduleAll(this);
    }
}
