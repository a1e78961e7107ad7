/*
 * Wraps an Executor so that a runnable it refuses also settles a pending task. The task is
 * cancelled if the token already asked for cancellation, and otherwise fails with the thrown
 * exception.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class CancellableExecutor implements Executor {
    public final CancellationToken token;
    public final CancellationTokenSource cancellationSource;
    public final TaskCompletionSource taskSource;
    public final Executor delegate;

    public CancellableExecutor(Executor executor, CancellationToken cancellationToken,
                               CancellationTokenSource cancellationTokenSource, TaskCompletionSource taskCompletionSource) {
        this.delegate = executor;
        this.token = cancellationToken;
        this.cancellationSource = cancellationTokenSource;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void execute(Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        } catch (RuntimeException re) {
            // A cancellation request takes precedence, so a refusal after cancel is reported as
            // cancelled rather than failed.
            if (this.token.isCancellationRequested()) {
                this.cancellationSource.cancel();
            } else {
                this.taskSource.setException(re);
            }
            // The exception is rethrown in both cases, so the caller still sees the refusal.
            throw re;
        }
    }
}
