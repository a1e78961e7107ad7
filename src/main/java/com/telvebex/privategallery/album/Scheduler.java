/*
 * Base class for RxJava workers that adds a schedule overload returning this package's disposable
 * type. The QueueDrainObserver form forwards to it with nanosecond units.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler extends io.reactivex.rxjava3.core.Scheduler.Worker implements DisposeStateHolder {

    public abstract DisposeStateHolder schedule(Runnable runnable, TimeUnit timeUnit);

    public void schedule(QueueDrainObserver queueDrainObserver) {
        schedule(queueDrainObserver, TimeUnit.NANOSECONDS);
    }
}
