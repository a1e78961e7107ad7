/*
 * Runs a MultiTaskRunnable2 as a Callable and exposes it as a disposable whose state is the Future
 * held in this reference. The two FutureTask sentinels mark the finished and disposed states and
 * are only compared by identity. call records its own thread so that dispose can avoid
 * interrupting a task that disposes itself.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class FutureDisposable extends AtomicReference<Future<?>> implements Callable<Void>, DisposeStateHolder {
    public static final FutureTask<Void> FINISHED;
    public static final FutureTask<Void> DISPOSED;
    public Thread runner;
    public final MultiTaskRunnable2 task;
    public final boolean interruptOnCancel;

    static {
        Runnable emptyPredicate = () -> { };
        FINISHED = new FutureTask<>(emptyPredicate, null);
        DISPOSED = new FutureTask<>(emptyPredicate, null);
    }

    public FutureDisposable(MultiTaskRunnable2 multiTaskRunnable2) {
        this.task = multiTaskRunnable2;
        // Always true from this constructor, so a dispose from another thread cancels with
        // interruption.
        this.interruptOnCancel = true;
    }

    @Override
    public final Void call() {
        FutureTask<Void> futureTask = FINISHED;
        this.runner = Thread.currentThread();
        try {
            try {
                this.task.run();
            } finally {
                // Marks the state FINISHED whether the task returned or threw, so isDisposed
                // reports true after either outcome.
                lazySet(futureTask);
                this.runner = null;
            }
        } catch (Throwable th) {
            // Failures are passed to the RxJava error handler and still rethrown to the caller of
            // call.
            RxJavaPlugins.onError(th);
            throw th;
        }
        return null;
    }

    @Override
    public final void dispose() {
        Future<?> future = get();
        // The compare-and-set lets only one dispose call cancel. A null state means no future is
        // stored yet, so nothing is cancelled.
        if (future != FINISHED && future != DISPOSED && compareAndSet(future, DISPOSED) && future != null) {
            // A task disposing itself from its own thread is cancelled without interrupting that
            // thread.
            if (this.runner == Thread.currentThread()) {
                future.cancel(false);
            } else {
                future.cancel(this.interruptOnCancel);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        Future<?> future = get();
        // Completion counts as disposed, matching the FINISHED check here.
        return future == FINISHED || future == DISPOSED;
    }

    @Override
    public final String toString() {

        String str;
        Future<?> future = get();
        if (future == FINISHED) {
            str = "Finished";
        } else if (future == DISPOSED) {
            str = "Disposed";
        } else if (this.runner != null) {
            str = "Running on " + this.runner;
        } else {
            str = "Waiting";
        }
        return FutureDisposable.class.getSimpleName() + "[" + str + "]";
    }
}
