package com.telvebex.privategallery.album;

import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Carries only a message and adds nothing to InvalidProtocolBufferException.
 */
public final class AlbumException extends InvalidProtocolBufferException {
    public AlbumException(String message) {
        super(message);
    }
}
