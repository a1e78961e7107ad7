/*
 * Holds a completed result together with its cancellation handler, cancellation callback,
 * idempotent-resume token and cancellation cause, all in final fields. Instances come from the
 * full constructor, from a bitmask constructor that nulls chosen arguments, or from copy, which
 * can swap in a new handler and cause. Equality and hashing cover all five fields.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.CancellationException;

public final class CompletedResult {
    public final Object idempotentResume;
    public final CancelHandler cancelHandler;
    public final CancelCallback onCancellation;
    public final Object value;
    public final Throwable cancelCause;

    public CompletedResult(Object obj, CancelHandler cancelHandler, CancelCallback cancelCallback, Object obj2, Throwable th) {
        this.value = obj;
        this.cancelHandler = cancelHandler;
        this.onCancellation = cancelCallback;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    // Set bits of i make the matching arguments default to null.
    public CompletedResult(Object obj, CancelHandler cancelHandler, CancelCallback cancelCallback, CancellationException cancellationException, int i) {
        // The resume token is always null here. For example, i = 6 drops both the handler and the
        // callback but keeps the exception as the cause.
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) != 0 ? null : cancelCallback, null, (i & 16) != 0 ? null : cancellationException);
    }

    // Set bits of mask keep the original's cancelHandler and cancelCause.
    public static CompletedResult copy(CompletedResult completedContinuation, CancelHandler cancelHandler, CancellationException cancelCause, int mask) {
        // value, onCancellation and idempotentResume always come from the original. Mask 18 keeps
        // both the original handler and cause, while mask 0 takes both new arguments.
        Object value = completedContinuation.value;
        CancelHandler newCancelHandler = (mask & 2) != 0 ? completedContinuation.cancelHandler : cancelHandler;
        CancelCallback onCancellation = completedContinuation.onCancellation;
        Object idempotentResume = completedContinuation.idempotentResume;
        Throwable cause = (mask & 16) != 0 ? completedContinuation.cancelCause : cancelCause;

        return new CompletedResult(value, newCancelHandler, onCancellation, idempotentResume, cause);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedResult)) {
            return false;
        }
        CompletedResult completedResult = (CompletedResult) obj;
        // Fields are compared in declaration order with AppConfig.areEqual, and the method returns
        // false at the first mismatch.
        if (!AppConfig.areEqual(this.value, completedResult.value)) {
            return false;
        }
        if (!AppConfig.areEqual(this.cancelHandler, completedResult.cancelHandler)) {
            return false;
        }
        if (!AppConfig.areEqual(this.onCancellation, completedResult.onCancellation)) {
            return false;
        }
        if (!AppConfig.areEqual(this.idempotentResume, completedResult.idempotentResume)) {
            return false;
        }
        if (!AppConfig.areEqual(this.cancelCause, completedResult.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        int i = 0;
        // Folds the five fields with multiplier 31, with a null field adding 0; an instance whose
        // fields are all null hashes to 0.
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        CancelCallback cancelCallback = this.onCancellation;
        int hashCode3 = (hashCode2 + (cancelCallback == null ? 0 : cancelCallback.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // The value is printed under the label result, and the output names the class
        // CompletedContinuation.
        return "CompletedContinuation(result=" + this.value + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
