/*
 * Routes coroutine dispatches to a DispatchHelper. dispatch passes false and 6, and dispatchYield
 * passes true and 2. What those arguments mean is defined by DispatchHelper.
 */
package com.telvebex.privategallery.album;

public abstract class SchedulerDispatcher extends DispatcherBase {
    public DispatchHelper dispatchHelper;

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        DispatchHelper.dispatchTask(this.dispatchHelper, runnable, false, 6);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        DispatchHelper.dispatchTask(this.dispatchHelper, runnable, true, 2);
    }
}
