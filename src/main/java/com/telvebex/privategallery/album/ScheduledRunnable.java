/*
 * Runs a task on a scheduler worker and disposes that worker once the task ends, whether it
 * returns or throws. When dispose runs on the task's own thread and the worker is an
 * ExecutorScheduler, the worker's executor is shut down directly through its disposed flag instead
 * of going through the worker's dispose.
 */
package com.telvebex.privategallery.album;

public final class ScheduledRunnable implements DisposeStateHolder, Runnable {
    public Thread runner;
    public final MultiTaskRunnable2 task;
    public final Scheduler scheduler;

    public ScheduledRunnable(MultiTaskRunnable2 multiTaskRunnable2, Scheduler scheduler) {
        this.task = multiTaskRunnable2;
        this.scheduler = scheduler;
    }

    @Override
    public final void dispose() {
        if (this.runner == Thread.currentThread() && (this.scheduler instanceof ExecutorScheduler)) {
            ExecutorScheduler executorScheduler = (ExecutorScheduler) this.scheduler;
            // The flag makes a repeated shutdown through this path a no-op.
            if (!executorScheduler.disposed) {
                executorScheduler.disposed = true;
                executorScheduler.executor.shutdown();
                return;
            }
            return;
        }
        this.scheduler.dispose();
    }

    @Override
    public final void run() {
        this.runner = Thread.currentThread();
        try {
            this.task.run();
        } catch (Throwable th) {
            // The error is reported and rethrown. The finally block still disposes the worker and
            // clears the runner.
            TimeFormatter.reportError(th);
            throw th;
        } finally {
            dispose();
            this.runner = null;
        }
    }
}
