package com.telvebex.privategallery.album;

public interface Message2
extends MessageBase {
    public int getSerializedSize();

    public MessageBuilder newBuilderForType();

    public void writeTo(ProtoWriter output);
}
