/*
 * Moves items from an upstream source to a downstream Observer on a Scheduler.Worker, running one
 * drain at a time. Each upstream signal bumps the AtomicInteger this class extends, and only the
 * call that raises it from 0 schedules run. run then drains until it has used up every count it
 * saw. The class can take over a fused upstream queue in place of its own, and a downstream that
 * fuses in async mode can poll it directly.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.ProtocolViolationException;
import io.reactivex.rxjava3.operators.QueueDisposable;
import io.reactivex.rxjava3.operators.SimpleQueue;
import io.reactivex.rxjava3.operators.SpscArrayQueue;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

public final class QueueDrainObserver
        extends AtomicInteger
        implements Observer,
        Runnable,
        QueueDisposable<Object> {
    /**
     * Set by dispose, by a delivered terminal signal or by a poll failure, and checked before
     * every delivery.
     */
    public volatile boolean terminated;
    public final Observer downstream;
    public final int prefetch;
    public final Scheduler.Worker worker;
    public SimpleQueue<Object> queue;
    /**
     * Held as Object and cast to Disposable wherever it is disposed.
     */
    public Object upstream;
    public Throwable error;
    public boolean outputFused;
    /**
     * 1 means a synchronous fused upstream, 2 an asynchronous one, and 0 means items arrive
     * through onNext into this class's own queue.
     */
    public int sourceMode;
    public volatile boolean done;

    public QueueDrainObserver(Observer downstream, Scheduler.Worker worker, int prefetch) {
        this.downstream = downstream;
        this.worker = worker;
        this.prefetch = prefetch;
    }

    @Override
    public final Object poll() throws Throwable {
        return this.queue.poll();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (this.upstream != null) {
            d.dispose();
            RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
        } else {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                QueueDisposable<Object> f = (QueueDisposable<Object>) d;
                // Fusion mode 1 hands over a queue that already holds every item, so done is set
                // at once and a drain is scheduled without waiting for signals.
                int m = f.requestFusion(QueueDisposable.ANY | QueueDisposable.BOUNDARY);

                if (m == 1) {
                    this.sourceMode = m;
                    this.queue = f;
                    this.done = true;
                    this.downstream.onSubscribe(this);
                    if (this.getAndIncrement() == 0) {
                        this.worker.schedule(this);
                    }
                    return;
                }

                // In mode 2 the upstream fills the shared queue itself, and onNext only signals
                // that it has done so.
                if (m == 2) {
                    this.sourceMode = m;
                    this.queue = f;
                    this.downstream.onSubscribe(this);
                    return;
                }
            }

            // Without fusion, items are buffered in a single-producer single-consumer queue sized
            // from prefetch.
            this.queue = new SpscArrayQueue<>(this.prefetch);
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public final boolean offer(Object value) {
        // This class is used as a queue only through poll, so items are never pushed in from
        // outside.
        throw new UnsupportedOperationException("Should not be called");
    }

    @Override
    public final boolean offer(Object value, Object value2) {
        throw new UnsupportedOperationException("Should not be called");
    }

    // Downstream asks to poll this observer directly; answers with the asynchronous mode if requested.
    @Override
    public final int requestFusion(int mode) {
        if ((mode & QueueDisposable.ASYNC) != 0) {
            this.outputFused = true;
            return 2;
        }
        return QueueDisposable.NONE;
    }

    /**
     * Returns true when draining must stop: after disposal, which clears the queue; once done is
     * seen with an error, which wins even if items remain; or once done is seen with an empty
     * queue.
     */
    public final boolean checkTerminated(boolean d, boolean empty, Observer a) {
        if (this.terminated) {
            this.queue.clear();
            return true;
        } else {
            if (d) {
                Throwable e = this.error;
                if (e != null) {
                    this.terminated = true;
                    this.queue.clear();
                    a.onError(e);
                    this.worker.dispose();
                    return true;
                }

                if (empty) {
                    this.terminated = true;
                    a.onComplete();
                    this.worker.dispose();
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final void onNext(Object value) {
        if (!this.done) {
            // In mode 2 the value is already in the fused queue, so only the drain signal is
            // needed.
            if (this.sourceMode != 2) {
                this.queue.offer(value);
            }

            // Example: the count is 0, and onNext makes it 1 and schedules a drain. Two more
            // onNext calls during that drain raise it to 3 without scheduling. When the drain
            // finds the queue empty it subtracts 1 to reach 2 and loops, then later subtracts 2 to
            // reach 0 and exits.
            if (this.getAndIncrement() == 0) {
                this.worker.schedule(this);
            }

        }
    }

    @Override
    public final void clear() {
        this.queue.clear();
    }

    @Override
    public final void dispose() {
        if (!this.terminated) {
            this.terminated = true;
            ((Disposable) this.upstream).dispose();
            this.worker.dispose();
            // The increment here is never undone, so later signals do not schedule a drain. The
            // queue is cleared only if no drain was running and the downstream is not polling the
            // queue itself.
            if (!this.outputFused && this.getAndIncrement() == 0) {
                this.queue.clear();
            }

        }
    }

    @Override
    public final boolean isDisposed() {
        return this.terminated;
    }

    @Override
    public final boolean isEmpty() {
        return this.queue.isEmpty();
    }

    @Override
    public final void onComplete() {
        if (!this.done) {
            this.done = true;
            if (this.getAndIncrement() == 0) {
                this.worker.schedule(this);
            }

        }
    }

    @Override
    public final void onError(Throwable t) {
        // A signal that arrives after termination goes to the RxJava global handler instead of the
        // downstream.
        if (this.done) {
            RxJavaPlugins.onError(t);
        } else {
            this.error = t;
            this.done = true;
            if (this.getAndIncrement() == 0) {
                this.worker.schedule(this);
            }

        }
    }

    @Override
    public final void run() {
        Observer a;
        Object v;
        if (this.outputFused) {
            // Fused mode: downstream polls the queue itself, only signal that items are available.
            for (int missed = 1; !this.terminated; ) {
                boolean d = this.done;
                Throwable ex = this.error;
                // An error that has already arrived is delivered at once, without a further
                // availability signal.
                if (d && ex != null) {
                    this.terminated = true;
                    this.downstream.onError(this.error);
                    this.worker.dispose();
                    return;
                }

                this.downstream.onNext(null);
                // done was read before the signal was sent, so every item that arrived before
                // completion was covered by that signal.
                if (d) {
                    this.terminated = true;
                    ex = this.error;
                    if (ex != null) {
                        this.downstream.onError(ex);
                    } else {
                        this.downstream.onComplete();
                    }

                    this.worker.dispose();
                    return;
                }

                missed = this.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }

        } else {
            SimpleQueue<Object> q = this.queue;
            a = this.downstream;

            int missed;
            boolean empty;
            drain:
            for (missed = 1; !this.checkTerminated(this.done, q.isEmpty(), a); ) {
                while (true) {
                    // done is read before poll. If it was already true and poll then finds
                    // nothing, no item can still arrive, so completion is never sent early.
                    boolean d = this.done;

                    try {
                        v = q.poll();
                        if (v == null) {
                            empty = true;
                        } else {
                            empty = false;
                        }
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        this.terminated = true;
                        ((Disposable) this.upstream).dispose();

                        q.clear();
                        a.onError(ex);
                        this.worker.dispose();
                        return;
                    }

                    if (this.checkTerminated(d, empty, a)) {
                        return;
                    }

                    if (empty) {
                        missed = this.addAndGet(-missed);
                        if (missed == 0) {
                            return;
                        }
                        continue drain;
                    }

                    a.onNext(v);
                }
            }

        }
    }
}
