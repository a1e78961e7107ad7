/*
 * Wraps a dispatcher under a fixed label. Dispatch, yield and the dispatch-needed check go to the
 * wrapped base, while delayed resumes go to the base itself when it also implements
 * CoroutineDispatcher2 and otherwise to MainDispatcherHolder2.mainDispatcher. toString returns the
 * label.
 */
package com.telvebex.privategallery.album;

public final class DispatcherWrapper extends BaseDispatcher implements CoroutineDispatcher2 {
    public final CoroutineDispatcher2 dispatcher;
    public final BaseDispatcher base;
    public final String label;

    public DispatcherWrapper(BaseDispatcher baseDispatcher, String label) {
        CoroutineDispatcher2 coroutineDispatcher2 = null;
        if (baseDispatcher instanceof CoroutineDispatcher2) {
            coroutineDispatcher2 = (CoroutineDispatcher2) baseDispatcher;
        }
        // Example: a base that does not implement CoroutineDispatcher2 still runs its own
        // dispatches, but scheduleResumeAfterDelay is served by the main dispatcher holder.
        this.dispatcher = coroutineDispatcher2 == null ? MainDispatcherHolder2.mainDispatcher : coroutineDispatcher2;
        this.base = baseDispatcher;
        this.label = label;
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, Callback callback) {
        this.dispatcher.scheduleResumeAfterDelay(j, callback);
    }

    @Override
    public final void dispatch(ExecutionContext executionContext, Runnable runnable) {
        this.base.dispatch(executionContext, runnable);
    }

    @Override
    public final void dispatchYield(ExecutionContext executionContext, Runnable runnable) {
        this.base.dispatchYield(executionContext, runnable);
    }

    @Override
    public final boolean isDispatchNeeded(ExecutionContext executionContext) {
        return this.base.isDispatchNeeded(executionContext);
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
