/*
 * Runs runnables one after another, each on the executor passed with it. While running is set, new
 * arrivals are queued, and scheduleNext starts the next queued one or clears the flag when the
 * queue is empty.
 */
package com.telvebex.privategallery.album;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor {
    public boolean running;
    public final ArrayDeque tasks;
    public final Object lock = new Object();
    public final AtomicReference pendingExecutor = new AtomicReference();

    SerialExecutor() {
        this.tasks = new ArrayDeque();
    }


    public final void execute(Runnable runnable, Executor fallbackExecutor) {
        synchronized (this.lock) {
            // Only scheduleNext clears this flag, and only on an empty queue. If scheduleNext is
            // never called after a task, later submissions stay queued.
            if (this.running) {
                this.tasks.add(new ExecutorRunnablePair(runnable, fallbackExecutor));
                return;
            }
            this.running = true;
        }
        // Called after the lock is released, so the executor's execute does not run while the lock
        // is held.
        runOn(runnable, fallbackExecutor);
    }

    public final void scheduleNext() {
        ExecutorRunnablePair poll;
        synchronized (this.lock) {
            poll = (ExecutorRunnablePair) this.tasks.poll();
            if (poll == null) {
                this.running = false;
                return;
            }
        }
        runOn(poll.runnable, poll.executor);
    }

    // A rejected task is skipped so the queued ones still get to run.
    public final void runOn(Runnable runnable, Executor fallbackExecutor) {
        MultiTaskRunnable2 multiTaskRunnable = new MultiTaskRunnable2(28, this, runnable);
        try {
            fallbackExecutor.execute(multiTaskRunnable);
        } catch (RejectedExecutionException e) {
            // A rejected task is dropped and not retried. When the queue is empty, this clears
            // running.
            scheduleNext();
        }
    }
}
