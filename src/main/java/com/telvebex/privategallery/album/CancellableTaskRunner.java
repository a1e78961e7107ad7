/*
 * Base for work on an InputImage that subclasses set up in prepare() and gather with
 * collectResults(). execute() queues each Callable on the shared ML Kit TaskQueue and returns a
 * Play services Task for its outcome, and it requires activeCount above zero, so callers must
 * raise it before submitting.
 */
package com.telvebex.privategallery.album;

import com.google.mlkit.common.sdkinternal.TaskQueue;
import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class CancellableTaskRunner {
    public final AtomicInteger activeCount = new AtomicInteger(0);
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public final TaskQueue dispatcher = new TaskQueue();

    public abstract void prepare();

    public abstract ArrayList collectResults(InputImage taskContext);

    public final Task execute(Executor executor, Callable callable, CancellationToken cancellationToken) {
        // checkState throws IllegalStateException when activeCount has not been raised, for
        // example on a fresh runner still at 0.
        Preconditions.checkState(activeCount.get() > 0);
        // A token cancelled before submission yields an already-cancelled Task, and nothing is
        // queued.
        if (cancellationToken.isCancellationRequested()) {
            return Tasks.forCanceled();
        }
        CancellationTokenSource source = new CancellationTokenSource();
        // The completion source is bound to a fresh internal token, which the wrappers below
        // receive alongside the caller's token. The returned Task settles through this source.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>(source.getToken());
        CancellableExecutor completionListener = new CancellableExecutor(executor, cancellationToken, source, taskCompletionSource);
        FileRenameTask cancellableCallable = new FileRenameTask(this, cancellationToken, source, callable, taskCompletionSource);
        dispatcher.submit(completionListener, cancellableCallable);
        return taskCompletionSource.getTask();
    }
}
