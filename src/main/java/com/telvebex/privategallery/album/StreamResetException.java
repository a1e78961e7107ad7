/*
 * An IOException that carries the HTTP/2 ErrorCode of a reset stream, with that code included in
 * the message and kept in errorCode.
 */
package com.telvebex.privategallery.album;

import okhttp3.internal.http2.ErrorCode;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ErrorCode errorCode;

    public StreamResetException(ErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        Intrinsics.checkNotNullParameter(errorCode, "errorCode");
        this.errorCode = errorCode;
    }
}
