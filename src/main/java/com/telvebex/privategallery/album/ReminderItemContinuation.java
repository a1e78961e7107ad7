/*
 * Resumption frame for CallReminderRepositoryImpl.insertAndSchedule. invokeSuspend records the
 * resumed value, sets the sign bit of label while keeping the lower bits, and re-enters
 * insertAndSchedule with a null item and this object. item and repository are not touched here.
 */
package com.telvebex.privategallery.album;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReminderItemContinuation extends ContinuationImpl {
    public ReminderEntity item;
    public CallReminderRepositoryImpl repository;
    public Object result;
    public final CallReminderRepositoryImpl this$0;
    public int label;

    public ReminderItemContinuation(CallReminderRepositoryImpl callReminderRepositoryImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.this$0 = callReminderRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.insertAndSchedule(null, this);
    }
}
