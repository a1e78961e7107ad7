/*
 * Races connection attempts and returns the first one that completes. find loops while attempts
 * are pending or the Transmitter has plans left. It starts at most one new plan per
 * connectDelayNanos through planConnect, and otherwise waits on readyPlans for results. A winning
 * attempt cancels the rest, while IOExceptions are gathered and thrown once nothing remains. The
 * finally block runs cancelAll, so pending attempts do not outlive find.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

public final class ConnectionWrapper implements ExchangeFinder {
    public final Transmitter address;
    public final ConnectionConfig taskRunner;
    public final long connectDelayNanos;
    /**
     * Earliest nanoTime for the next plan. It starts at Long.MIN_VALUE, and on the first pass
     * nothing is pending, so planConnect runs regardless.
     */
    public long nextPlanNanos;

    public final CopyOnWriteArrayList pendingExchanges;
    public final LinkedBlockingDeque readyPlans;

    public ConnectionWrapper(Transmitter transmitter, ConnectionConfig taskRunner) {
        this.address = transmitter;
        this.taskRunner = taskRunner;
        this.connectDelayNanos = TimeUnit.MILLISECONDS.toNanos(250L);
        this.nextPlanNanos = 0x8000000000000000L;
        this.pendingExchanges = new CopyOnWriteArrayList();
        this.readyPlans = new LinkedBlockingDeque();
    }

    @Override
    public final RealConnection find() {
        try {
            IOException throwable = null;

            try {
                while (true) {
                    // The loop ends only when nothing is in flight and no plan is left; the
                    // gathered IOException is then thrown.
                    if (this.pendingExchanges.isEmpty() && !this.address.hasNextPlan(null)) {
                        break;
                    }

                    if (this.address.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    ConnectionConfig taskRunner = this.taskRunner;
                    Logger logger = taskRunner.logger;
                    long now = System.nanoTime();
                    long delayOrShutdown = this.nextPlanNanos - now;
                    ConnectResult connectResult;
                    // Example: an attempt started 100 ms ago leaves 150 ms of the gap, so no plan
                    // starts and the poll below waits up to 150 ms; after that the next pass plans
                    // again.
                    if (!this.pendingExchanges.isEmpty() && delayOrShutdown > 0L) {
                        connectResult = null;
                    } else {
                        connectResult = this.planConnect();
                        delayOrShutdown = this.connectDelayNanos;
                        this.nextPlanNanos = now + delayOrShutdown;
                    }

                    if (connectResult == null) {
                        // Wait for an in-flight connect attempt to report back
                        TimeUnit unit = TimeUnit.NANOSECONDS;
                        if (!pendingExchanges.isEmpty()
                                && (connectResult = (ConnectResult) readyPlans.poll(delayOrShutdown, unit)) != null) {
                            pendingExchanges.remove(connectResult.plan);
                        } else {
                            connectResult = null;
                        }

                        if (connectResult == null) {
                            continue;
                        }
                    }

                    ConnectTask c = connectResult.plan;
                    ConnectTask next = connectResult.nextPlan;

                    // No follow-up and no error means this attempt won. The rest are cancelled
                    // first, an unready attempt is finished, and the result is checked again
                    // because finishing can yield an error or a follow-up.
                    if (next == null && connectResult.throwable == null) {
                        this.cancelAll();
                        if (!c.isReady()) {
                            connectResult = c.finishConnect();
                        }

                        if (connectResult.nextPlan == null && connectResult.throwable == null) {
                            return connectResult.plan.toConnection();
                        }
                    }

                    Throwable failure = connectResult.throwable;
                    if (failure != null) {
                        // Non-IO failures end find at once; the first IOException is kept and
                        // later ones are attached to it as suppressed.
                        if (!(failure instanceof IOException)) {
                            throw failure;
                        }

                        if (throwable == null) {
                            throwable = (IOException) failure;
                        } else {
                            Intrinsics.addSuppressed(throwable, failure);
                        }
                    }

                    ConnectTask nextPlan = connectResult.nextPlan;
                    if (nextPlan != null) {
                        // A follow-up plan goes to the front of deferredPlans so it is tried next;
                        // retries from cancelAll go to the back.
                        this.address.deferredPlans().addFirst(nextPlan);
                    }
                }
            } finally {
                this.cancelAll();
            }
            throw throwable;
        } catch (Throwable thrown) {
            // Rethrows checked throwables unchanged; the return type only lets the call follow
            // throw.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cancels every pending attempt, queues any retry it offers, then empties the list.
     */
    public final void cancelAll() {
        CopyOnWriteArrayList list = this.pendingExchanges;

        for (ConnectTask task : (CopyOnWriteArrayList<ConnectTask>) list) {
            task.cancel();
            ConnectTask retry = task.retry();
            if (retry != null) {
                this.address.deferredPlans().addLast(retry);
            }
        }

        list.clear();
    }

    /**
     * A plan that fails to build becomes a FailedConnect whose stored result is returned, and a
     * ready plan returns at once. Otherwise the task is registered as pending and scheduled
     * without delay, and null tells find to wait for results.
     */
    public final ConnectResult planConnect() {
        Transmitter transmitter = address;
        if (transmitter.hasNextPlan(null)) {
            ConnectTask connectTask;
            try {
                connectTask = transmitter.createPlan();
            } catch (Throwable e) {
                connectTask = new FailedConnect(e);
            }

            if (connectTask.isReady()) {
                return new ConnectResult(connectTask, null, 6);
            } else {
                if (connectTask instanceof FailedConnect) {
                    return ((FailedConnect) connectTask).result;
                } else {
                    pendingExchanges.add(connectTask);
                    String loggerName = LogConstants.clientName + " connect " + transmitter.getTarget().url.redact();
                    ConnectRunnable taskRunner = new ConnectRunnable(loggerName, connectTask, this);
                    this.taskRunner.newQueue().schedule(taskRunner, 0L);
                }
            }
        }

        return null;
    }

    @Override
    public final Transmitter getAddress() {
        return this.address;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
