/*
 * Keeps the state of a suspended AbstractProtoOutput.fetch call. When resumed, it calls fetch
 * again with null arguments, false and itself as the continuation.
 */
package com.telvebex.privategallery.album;

public final class PermissionStateContinuation extends ContinuationBase {
    public int label;
    public Object result;

    public FetchSink fetchSink;

    public FetchSource fetchSource;

    public FetchTarget fetchTarget;

    public boolean started;

    public PermissionStateContinuation(Continuation2 o) {
        super(o);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes, keeping the lower bits of label.
        this.label |= Integer.MIN_VALUE;
        return AbstractProtoOutput.fetch(null, null, false, this);
    }
}
