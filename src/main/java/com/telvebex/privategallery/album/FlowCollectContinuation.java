package com.telvebex.privategallery.album;

public final class FlowCollectContinuation extends ContinuationBase {
    public ReminderListCollector2 collectorState;
    public int label;
    public FlowSource flowSource;
    public Object result;

    public FlowCollectContinuation(Continuation2 o) {
        super(o);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks a resumption by setting the sign bit, then re-enters collect with this state.
        this.label |= Integer.MIN_VALUE;
        return PreferenceHelper.collect(null, this);
    }
}
