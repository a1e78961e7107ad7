/*
 * Wraps a plain Executor so it can serve as a coroutine dispatcher. dispatch hands each runnable
 * straight to the executor; if the executor rejects it, the job found in the coroutine context is
 * cancelled with the rejection as cause, and the runnable goes to FallbackDispatcher instead.
 * scheduleDelayed uses the executor's own timer only when it is a ScheduledExecutorService, and
 * otherwise passes the delay to DefaultDispatcher. Equality, hash and toString all follow the
 * wrapped executor, and close shuts it down only when it is an ExecutorService.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements CoroutineDispatcher2 {
    /**
     * Compared by reference in equals, so two dispatchers wrapping the same executor instance
     * count as equal.
     */
    public final Executor executor;

    @Override
    public final void dispatch(o0OoOoO coroutineContext, Runnable runnable) {
        // The runnable runs on the executor's own threads with no queueing here; the context is
        // only consulted if the executor refuses the task.
        try {
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            // The rejection is kept as the cause, so whoever observes the job's cancellation can
            // see why the task was refused.
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            // A context without a job element skips the cancel step, but the runnable is still
            // re-dispatched below.
            BaseMarker baseMarker = (BaseMarker) coroutineContext.get(SortComparator2.JOB_KEY);
            if (baseMarker != null) {
                baseMarker.cancel(cancellationException);
            }
            SchedulerDispatcher sharedDispatcher = o0Oo0Oo.OooO00o;
            // The runnable is handed to FallbackDispatcher.instance with the same context rather
            // than dropped, even though the job may have just been cancelled.
            FallbackDispatcher.instance.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        // Identity hash matches the reference comparison in equals, so equal dispatchers always
        // share a hash code.
        return System.identityHashCode(this.executor);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        // Cancelled delayed tasks then leave the pool's queue at once instead of staying there
        // until their delay runs out.
        if (executor instanceof ScheduledThreadPoolExecutor) {
            ((ScheduledThreadPoolExecutor) executor).setRemoveOnCancelPolicy(true);
        }
    }

    @Override
    public final void close() {
        Executor executor = this.executor;
        // Executors that are not an ExecutorService are left running; shutdown stops new
        // submissions while already queued tasks still finish.
        ExecutorService executorService = executor instanceof ExecutorService ? (ExecutorService) executor : null;
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    /**
     * The delay j is in milliseconds; for example j = 500 schedules the MultiTaskRunnable2 (kind
     * 21) built from this dispatcher and the callback half a second later.
     */
    @Override
    public final void scheduleDelayed(long j, Callback callback) {
        ScheduledFuture<?> scheduledFutureSchedule;
        ScheduledExecutorService scheduledExecutorService;
        Executor executor = this.executor;
        if (executor instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            try {
                scheduledFutureSchedule = scheduledExecutorService.schedule(new MultiTaskRunnable2(21, this, callback), j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e) {
                // A refused schedule cancels the job in the callback's context, as dispatch does,
                // and leaves the future null so the fallback below takes over.
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e);
                BaseMarker baseMarker = (BaseMarker) callback.context.get(SortComparator2.JOB_KEY);
                if (baseMarker != null) {
                    baseMarker.cancel(cancellationException);
                }
                scheduledFutureSchedule = null;
            }
        } else {
            scheduledFutureSchedule = null;
        }
        // A null future means either the executor cannot schedule or it refused, and both cases
        // reach DefaultDispatcher; only a real future gets attached to the callback's cancellation
        // through o00o.
        if (scheduledFutureSchedule != null) {
            callback.invokeOnCancellation(new o00o(scheduledFutureSchedule, 0));
        } else {
            // No scheduling executor available: fall back to the default delayed dispatcher
            DefaultDispatcher.instance.scheduleDelayed(j, callback);
        }
    }
}
