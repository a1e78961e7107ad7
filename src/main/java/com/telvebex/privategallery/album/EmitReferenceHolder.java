package com.telvebex.privategallery.album;

public abstract class EmitReferenceHolder {
    public static final EmitFunctionReference INSTANCE;

    static {
        EmitFunctionReference reference = EmitFunctionReference.INSTANCE;
        // The arity must stay 3 to match the three arguments that invoke casts and forwards.
        FunctionArity.checkArity(3, reference);
        INSTANCE = reference;
    }
}
