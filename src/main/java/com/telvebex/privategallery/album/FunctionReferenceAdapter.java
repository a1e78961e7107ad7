/*
 * Base class for Kotlin FunctionReference. Its two constructors pass arity, owner class, name,
 * signature and flags straight to the superclass, either with an explicit receiver or with the
 * unbound placeholder.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.FunctionReference;

public abstract class FunctionReferenceAdapter extends FunctionReference {

    /**
     * Without a receiver argument, CallableReference.NO_RECEIVER fills that slot instead of null.
     */
    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    /**
     * Passes the receiver as given, so the reference is bound to that object.
     */
    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
