/*
 * Job variant whose exception hook accepts CancellationException2 outright and passes any other
 * throwable to cancelWithCause, returning its answer.
 */
package com.telvebex.privategallery.album;

public final class ExceptionHandlingJob extends ScopedJob {

    @Override
    public final boolean shouldHandleException(Throwable th) {
        if (th instanceof CancellationException2) {
            return true;
        }
        return cancelWithCause(th);
    }

    public ExceptionHandlingJob(ResultContinuation2 continuation, JobContext jobContext) {
        super(continuation, jobContext);
    }
}
