/*
 * Exposes the shared emit reference after Kotlin's arity check confirms it may be cast to a
 * three-argument function type.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitReferenceHolder {
    public static final EmitFunctionReference INSTANCE;

    static {
        EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
        TypeIntrinsics.beforeCheckcastToFunctionOfArity(reference, 3);
        INSTANCE = reference;
    }
}
