/*
 * Empty immutable context singleton: it holds no elements, so get returns null, while fold and
 * minusKey return their input unchanged and plus simply yields the other context.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyScopeContext implements ScopeContext, Serializable {
    public static final EmptyScopeContext INSTANCE = new EmptyScopeContext();

    public Object fold(Object initial, kotlin.jvm.functions.Function2 operation) {
        return initial;
    }

    public CoroutineContext.Element get(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return null;
    }

    public ScopeContext minusKey(CoroutineContext.Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this;
    }

    /**
     * Every instance hashes to 0. Because equals is not overridden, equality stays by identity.
     */
    public int hashCode() {
        return 0;
    }

    public ScopeContext plus(ScopeContext scopeContext) {
        Intrinsics.checkNotNullParameter(scopeContext, "context");
        // checkNotNullParameter rejects a null context before the other context is returned
        // unchanged.
        return scopeContext;
    }

    public String toString() {
        return "EmptyCoroutineContext";
    }
}
