/*
 * Message contract that reports its encoded size, writes itself to a protobuf output stream and
 * creates matching builders.
 */
package com.telvebex.privategallery.album;

import com.google.protobuf.CodedOutputStream;

public interface Message2
extends MessageBase {
    public int getSerializedSize();

    public MessageBuilder newBuilderForType();

    public void writeTo(CodedOutputStream output);
}
