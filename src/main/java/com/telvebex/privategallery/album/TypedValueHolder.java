package com.telvebex.privategallery.album;

public final class TypedValueHolder {
    public Object payload;
    public long timestamp;
    public int count;
    public int flags;

    public TypedValueHolder(ProtoReader reader) {
        // Serves only as a null check on reader. Nothing is read from it and all fields keep their
        // defaults.
        reader.getClass();
    }
}
