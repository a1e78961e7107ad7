/*
 * Base class for closeable detectors that share a CancellableTaskRunner. The constructor raises
 * the runner's activeCount and starts one task tied to this instance's cancellation token, with
 * PendingTasks.failureListener attached. close, which does its work at most once, cancels that
 * token, requires the count to still be positive and queues a TaskRunnable on the same executor.
 */
package com.telvebex.privategallery.album;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.Closeable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 通过 {@link LifecycleObserver}，在 {@link Lifecycle.Event#ON_DESTROY} 时调用 {@link #close()}，
 * 取消尚未完成的任务
 */
public abstract class VisionDetectorBase implements Closeable, LifecycleObserver
{
    public static final GmsLogger logger = new GmsLogger("MobileVisionBase", "");
    public final AtomicBoolean closed;

    public final CancellableTaskRunner manager;
    public final CancellationTokenSource cancellationSource;
    public final Executor executor;

    public VisionDetectorBase(CancellableTaskRunner taskRunner, Executor executor)
    {
        this.closed = new AtomicBoolean(false);
        this.manager = taskRunner;
        this.cancellationSource = new CancellationTokenSource();
        this.executor = executor;

        this.manager.activeCount.incrementAndGet();
        this.manager.execute(executor, CallableHolder.INSTANCE, cancellationSource.getToken())
                .addOnFailureListener(PendingTasks.failureListener);
    }

    @KeepForSdk
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public synchronized void close()
    {
        // getAndSet makes close idempotent: only the first call does the work, and later calls,
        // including the lifecycle-driven one, return at once.
        if (this.closed.getAndSet(true))
            return;

        this.cancellationSource.cancel();
        // checkState throws IllegalStateException when the count is zero or below, so each close
        // must pair with the increment made by one constructor.
        Preconditions.checkState(this.manager.activeCount.get() > 0);
        TaskCompletionSource source = new TaskCompletionSource<>();
        TaskRunnable task = new TaskRunnable(27, this.manager, source);
        this.manager.taskQueue.enqueue(task, this.executor);
        source.getTask();
    }
}
