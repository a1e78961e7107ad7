/*
 * Continuation that passes a finished Task and a captured Callable to one of four static
 * CrashlyticsWorker methods, chosen by the int given at construction. Whatever that method returns
 * becomes the continuation's result.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class WorkerContinuation implements Continuation {
    // Selects which worker callback then() invokes
    public final int type;
    public final Callable callable;

    public WorkerContinuation(Callable callable, int i) {
        this.type = i;
        this.callable = callable;
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        switch (this.type) {
            case 0:
                return CrashlyticsWorker.OooO0O0(this.callable, task);
            case 1:
                return CrashlyticsWorker.OooO0oO(this.callable, task);
            case 2:
                return CrashlyticsWorker.OooO00o(this.callable, task);
            // Any type outside 0 to 2, including negatives, falls through to this branch.
            default:
                return CrashlyticsWorker.OooO0o(this.callable, task);
        }
    }
}
