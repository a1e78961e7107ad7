package com.telvebex.privategallery.album;

public final class ResumeTask extends ResumableContinuation {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        return result;
    }

    /**
     * Returns the checked result unchanged and does no other resumption work.
     */
    public ResumeTask(ContinuationHandle completion, TaskContext context) {
        super(completion, context);
    }
}
