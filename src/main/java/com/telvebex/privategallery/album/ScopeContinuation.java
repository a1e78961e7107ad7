/*
 * A continuation that forwards a result to the completion continuation it wraps, wrapping the
 * value with AppPrefs.wrapResult first. resumeIntercepted goes through the completion's
 * interceptor, while resumeDirect calls resumeWith immediately. getCallerFrame lets stack walking
 * step into the completion when it is itself a stack frame, and returns null otherwise.
 */
package com.telvebex.privategallery.album;

public class ScopeContinuation extends ContinuationBase implements CoroutineStackFrame {
    public final ResultContinuation2 completion;

    public ScopeContinuation(ResultContinuation2 resultContinuation2, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.completion = resultContinuation2;
    }

    @Override
    public void resumeIntercepted(Object obj) {
        AppPrefs.dispatchResume(CoroutineScopeFactory.intercept(this.completion), AppPrefs.wrapResult(obj));
    }

    @Override
    public void resumeDirect(Object obj) {
        this.completion.resumeWith(AppPrefs.wrapResult(obj));
    }

    @Override
    public final boolean isCancellable() {
        return true;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        ResultContinuation2 resultContinuation2 = this.completion;
        return resultContinuation2 instanceof CoroutineStackFrame ? (CoroutineStackFrame) resultContinuation2 : null;
    }
}
