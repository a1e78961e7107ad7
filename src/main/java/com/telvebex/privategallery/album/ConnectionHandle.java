/*
 * Drives connection setup through a shared ConnectionPlanner and exposes that planner's address,
 * deferred plans and cancel state. find loops: it asks the planner for a task, runs the TCP stage
 * and then the TLS stage on a task that is not yet ready, pushes any follow-up plan to the front
 * of the deferred deque and retries, and otherwise returns the completed connection. Failures are
 * gathered and retried while the planner still reports more to try. The other methods hand
 * straight off to the planner.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

public final class ConnectionHandle implements Transmitter, ExchangeFinder {
    public final ConnectionPlanner chain;

    public ConnectionHandle(ConnectionPlanner planner) {
        this.chain = planner;
    }

    @Override
    public EstablishedConnection find() {
        try {
            IOException iOException = null;
            while (true) {
                ConnectionPlanner planner = this.chain;
                // Checked on each pass, so a cancel stops the loop before the next plan. This
                // throw sits outside the inner try, so it is not retried and escapes through the
                // outer catch.
                if (planner.call.isCanceled()) {
                    throw new IOException("Canceled");
                }
                try {
                    ConnectTask task = planner.plan();
                    // A ready task skips both stages and goes straight to complete.
                    if (!task.isReady()) {
                        ConnectResult result = task.connectTcp();
                        // The TCP stage succeeded when it yields neither a next plan nor a failure
                        if (result.nextPlan == null && result.failure == null) {
                            result = task.connectTls();
                        }
                        ConnectTask connectTask = result.nextPlan;
                        Throwable th = result.failure;
                        // An IOException thrown here lands in the inner catch and counts as one
                        // more failed attempt. Any other Throwable goes to the outer catch and
                        // leaves find.
                        if (th != null) {
                            throw th;
                        }
                        if (connectTask != null) {
                            // addFirst puts the follow-up plan at the head of the deferred deque,
                            // ahead of any older entries.
                            planner.deferredPlans.addFirst(connectTask);
                            continue;
                        }
                    }
                    return task.complete();
                } catch (IOException e) {
                    // The first failure becomes the exception that is finally thrown, and later
                    // ones are attached to it as suppressed. Three failed attempts therefore throw
                    // the first, carrying two suppressed.
                    if (iOException == null) {
                        iOException = e;
                    } else {
                        Intrinsics.addSuppressed(iOException, e);
                    }
                    // hasNext is asked with no connection. When it answers false, the gathered
                    // failure is rethrown; otherwise the loop tries again.
                    if (!planner.hasNext(null)) {
                        throw iOException;
                    }
                }
            }
        } catch (Throwable th) {
            // Rethrows the original throwable unchanged, checked or not, even though find declares
            // no exceptions.
            throw sneakyThrow(th);
        }
    }

    @Override
    public ServerAddress getAddress() {
        return chain.address;
    }

    @Override
    public boolean sameHostAndPort(UrlComponents urlComponents) {
        Intrinsics.checkNotNull(urlComponents, "url");
        return this.chain.sameHostAndPort(urlComponents);
    }

    @Override
    public PlanDeque getDeferredPlans() {
        return chain.deferredPlans;
    }

    @Override
    public Transmitter getRoutePlanner() {
        return chain;
    }

    @Override
    public ConnectTask plan() {
        // Unlike find, which calls the planner's plan, this goes through planConnect.
        return chain.planConnect();
    }

    @Override
    public boolean hasNext(EstablishedConnection connection) {
        return this.chain.hasNext(connection);
    }

    @Override
    public boolean isCanceled() {
        return chain.call.isCanceled();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and no
        // throws clause is demanded. The method never returns normally.
        throw (T) thrown;
    }
}
