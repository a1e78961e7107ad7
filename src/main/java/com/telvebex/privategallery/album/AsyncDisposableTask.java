/*
 * Wraps a Runnable so that it can run on an executor and be cancelled through the Disposable
 * contract, keeping all of its state in three atomic slots. A caller builds the task with a parent
 * container, submits it, and passes the returned Future to setFuture. From then on run, dispose
 * and setFuture race on the slots through compare-and-set loops. Run's finally block and dispose
 * both try to claim slot 0, and only the one that wins removes the task from the parent. Slot 1
 * ends in FINISHED or one of the two disposed markers, and later calls leave it there.
 */
package com.telvebex.privategallery.album;

import io.reactivex.rxjava3.disposables.DisposableContainer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

// Slot 0 holds the parent canceller, slot 1 the future or a state marker, slot 2 the running thread.
public final class AsyncDisposableTask extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, DisposeStateHolder {
    /**
     * These sentinels are only compared by identity with ==. DISPOSED_MARK is used in slot 0, the
     * two DISPOSED variants in slot 1, and FINISHED in both.
     */
    public static final Object DISPOSED_MARK;
    public static final Object DISPOSED_SYNC;
    public static final Object DISPOSED_ASYNC;
    public static final Object FINISHED;
    /**
     * Held as Object and cast to Runnable only when run executes it.
     */
    public final Object runnable;

    static {
        DISPOSED_MARK = new Object();
        DISPOSED_SYNC = new Object();
        DISPOSED_ASYNC = new Object();
        FINISHED = new Object();
    }

    public AsyncDisposableTask(Runnable runnable, DisposableContainer taskCanceller) {
        super(3);
        this.runnable = runnable;
        // A plain ordered write is enough because the task is not shared yet. A null parent is
        // allowed, and then both dispose and run skip the delete.
        lazySet(0, taskCanceller);
    }

    /**
     * Stores the executor's Future in slot 1 unless the task has already finished or been
     * disposed. If dispose came first, the future is cancelled here instead, with interruption
     * only for DISPOSED_ASYNC, meaning dispose was called from a thread other than the runner.
     */
    public final void setFuture(Future future) {
        Object obj;
        do {
            obj = get(1);
            if (obj == FINISHED) {
                return;
            }
            if (obj == DISPOSED_SYNC) {
                future.cancel(false);
                return;
            } else if (obj == DISPOSED_ASYNC) {
                future.cancel(true);
                return;
            }
        } while (!compareAndSet(1, obj, future));
    }

    @Override
    public final Object call() {
        run();
        return null;
    }

    @Override
    public final void dispose() {
        // Marks slot 1 as disposed. A Future already in the slot is cancelled with interruption
        // only in the async case. If the slot is still null, no future has arrived yet, and
        // setFuture will see the marker and cancel it then.
        while (true) {
            Object state = get(1);
            if (state == FINISHED || state == DISPOSED_SYNC || state == DISPOSED_ASYNC) {
                break;
            }
            // Slot 2 is null before run starts and after it ends, so a dispose at those times
            // counts as async from any thread. Only a dispose from inside the running task counts
            // as sync.
            boolean async = get(2) != Thread.currentThread();
            if (compareAndSet(1, state, async ? DISPOSED_ASYNC : DISPOSED_SYNC)) {
                if (state != null) {
                    ((Future) state).cancel(async);
                }
                break;
            }
        }
        Object parent;
        do {
            parent = get(0);
            // Nothing to remove when the task already finished, was already disposed, or never had
            // a parent.
            if (parent == FINISHED || parent == DISPOSED_MARK || parent == null) {
                return;
            }
        } while (!compareAndSet(0, parent, DISPOSED_MARK));
        ((DisposableContainer) parent).delete(this);
    }

    @Override
    public final boolean isDisposed() {
        // Reads only slot 0, so a task that has run to completion reports disposed just as one
        // that was disposed does.
        Object parent = get(0);
        return parent == DISPOSED_MARK || parent == FINISHED;
    }

    @Override
    public final void run() {
        Object disposedMark = DISPOSED_MARK;
        Object finished = FINISHED;
        // Recording the runner lets dispose tell a self-dispose, which must not interrupt, from
        // one issued on another thread.
        lazySet(2, Thread.currentThread());
        try {
            try {
                ((Runnable) this.runnable).run();
            } catch (Throwable th) {
                // Errors go to the RxJava global handler and are also rethrown, so the executor's
                // Future records the failure too.
                RxJavaPlugins.onError(th);
                throw th;
            }
        } finally {
            Object parent = get(0);
            // Moves slot 0 to FINISHED unless dispose got there first. This happens even when the
            // parent is null, so isDisposed becomes true after run. The delete happens only when a
            // parent was set.
            if (parent != disposedMark && compareAndSet(0, parent, finished) && parent != null) {
                ((DisposableContainer) parent).delete(this);
            }

            Object state;
            do {
                state = get(1);
            } while (state != DISPOSED_SYNC && state != DISPOSED_ASYNC && !compareAndSet(1, state, finished));
            // Cleared last, so a dispose arriving afterwards no longer takes the sync path for
            // this thread.
            lazySet(2, null);
        }
    }

    @Override
    public final String toString() {
        String string;
        Object obj = get(1);
        if (obj == FINISHED) {
            string = "Finished";
        } else if (obj == DISPOSED_SYNC) {
            string = "Disposed(Sync)";
        } else if (obj == DISPOSED_ASYNC) {
            string = "Disposed(Async)";
        } else {
            Object obj2 = get(2);
            // When slot 1 is still null or holds a Future, slot 2 tells a queued task apart from
            // one in progress.
            string = obj2 == null ? "Waiting" : "Running on " + obj2;
        }
        return AsyncDisposableTask.class.getSimpleName() + "[" + string + "]";
    }
}
