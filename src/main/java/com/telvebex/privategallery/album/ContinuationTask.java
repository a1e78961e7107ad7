package com.telvebex.privategallery.album;

/**
 * Completes by returning the checked result unchanged and does no other work.
 */
public final class ContinuationTask extends ContinuationBase {
    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.checkResult(result);
        return result;
    }

    public ContinuationTask(ContinuationHandle completion) {
        super(completion);
    }
}
