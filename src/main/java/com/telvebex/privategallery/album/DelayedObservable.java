package com.telvebex.privategallery.album;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable extends ComparisonUtils {
    public final CreateObservable source;
    public final TimedScheduler scheduler;

    public DelayedObservable(CreateObservable source, TimedScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer observer) {
        ResourceObserver dispose = new ResourceObserver(observer);
        // Downstream receives the handle before scheduling, so a dispose can cancel the pending
        // task.
        observer.onSubscribe(dispose);
        MultiTaskRunnable2 task = new MultiTaskRunnable2(13, this, dispose, false);
        // The scheduled handle is stored in the wrapper, so disposing the wrapper cancels the
        // task.
        DisposeState.set(dispose, this.scheduler.schedule(task, TimeUnit.NANOSECONDS));
    }
}
