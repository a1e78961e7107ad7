/*
 * A three-argument Kotlin function reference to FlowEmitter.emit, kept as one shared instance.
 * invoke casts its first argument to the emitter and its third to the continuation, passes the
 * second through as the value, and returns whatever emit returns.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitFunctionReference extends FunctionReferenceImpl implements CancelCallback {
    public static final EmitFunctionReference INSTANCE = new EmitFunctionReference(3, FlowEmitter.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);

    public EmitFunctionReference(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        return ((FlowEmitter) obj).emit(obj2, (ResultContinuation2) obj3);
    }
}
