package com.telvebex.privategallery.album;

public final class SimpleNameReference extends FunctionReferenceBase2 implements Supplier {
    @Override
    public final KFunctionType computeReflected() {
        // The reference is its own reflected form.
        Reflection.INSTANCE.getClass();
        return this;
    }

    @Override
    public final Object invoke() {
        // A null receiver throws NullPointerException.
        return this.receiver.getClass().getSimpleName();
    }

    public SimpleNameReference(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }
}
