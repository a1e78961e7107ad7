/*
 * Runs a CreateObservable subscription as a task on a scheduler. The observer receives a
 * ResourceObserver at once, then a MultiTaskRunnable2 built from this observable and that
 * ResourceObserver is scheduled.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.TimeUnit;

public final class DelayedObservable extends io.reactivex.rxjava3.core.Observable<Object> {
    public final CreateObservable source;
    public final io.reactivex.rxjava3.core.Scheduler scheduler;

    public DelayedObservable(CreateObservable source, io.reactivex.rxjava3.core.Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(io.reactivex.rxjava3.core.Observer<? super Object> observer) {
        ResourceObserver dispose = new ResourceObserver(observer);
        observer.onSubscribe(dispose);
        MultiTaskRunnable2 task = new MultiTaskRunnable2(13, this, dispose, false);
        // The task's Disposable is passed to DisposeState.set on the ResourceObserver, whose
        // dispose calls DisposeState.dispose on itself, tying cancellation of the task to the
        // observer.
        DisposeState.set(dispose, this.scheduler.scheduleDirect(task, 0L, TimeUnit.NANOSECONDS));

    }
}
