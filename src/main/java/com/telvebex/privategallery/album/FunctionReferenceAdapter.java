package com.telvebex.privategallery.album;

public abstract class FunctionReferenceAdapter extends FunctionReferenceBase {

    /**
     * Without a receiver argument, NoReceiverHolder.NO_RECEIVER fills that slot instead of null.
     */
    public FunctionReferenceAdapter(int arity, Class owner, String name, String signature, int flags) {
        super(arity, NoReceiverHolder.NO_RECEIVER, owner, name, signature, flags);
    }

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
