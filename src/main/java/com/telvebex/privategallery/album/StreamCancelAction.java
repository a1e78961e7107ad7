/*
 * Deferred action that sends a stream reset on a FrameConnection, with its behaviour chosen by
 * kind. Kinds 0 and 1 send CANCEL and then remove the stream from the connection's table while
 * holding its lock, ignoring any IOException. Every other kind sends the ErrorCode held in payload
 * and leaves the table alone. If that write throws, the whole connection is failed.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.List;

public final class StreamCancelAction extends LambdaBase implements Invokable {
    /**
     * Kinds 0 and 1 behave the same, and any other value requires payload to be an ErrorCode.
     */
    public final int kind;
    public final FrameConnection connection;
    public final int streamId;
    /**
     * Read only for kinds other than 0 and 1, where it is cast to ErrorCode, so any other type
     * throws ClassCastException.
     */
    public final Object payload;

    public StreamCancelAction(FrameConnection connection, int streamId, Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = payload;
    }

    /**
     * Always produces kind 0, which is a plain CANCEL reset.
     */
    public StreamCancelAction(FrameConnection connection, int streamId, List c, boolean b) {
        super(0);
        this.kind = 0;
        this.connection = connection;
        this.streamId = streamId;
        this.payload = c;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                connection.settings.getClass();
                FrameConnection frameConnection = connection;
                int i = streamId;
                try {
                    // the writer throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // If this write throws, the removal below is skipped and the stream stays in
                    // the table.
                    frameConnection.writer.writeRstStream(i, ErrorCode.CANCEL);
                    // The table is changed while holding the connection's monitor, the same lock
                    // taken by other code that synchronizes on the connection.
                    synchronized (frameConnection) {
                        frameConnection.streams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return Placeholders.INSTANCE;
            }
            case 1: {
                connection.settings.getClass();
                FrameConnection frameConnection = connection;
                int i = streamId;
                try {
                    // the writer throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    // Same steps as kind 0: a failed write skips the removal and is swallowed.
                    frameConnection.writer.writeRstStream(i, ErrorCode.CANCEL);
                    synchronized (frameConnection) {
                        frameConnection.streams.remove(i);
                    }
                } catch (IOException unused) {
                }
                return Placeholders.INSTANCE;
            }
            default: {
                FrameConnection frameConnection = connection;
                try {
                    // the writer throws IOException without declaring it
                    if (false) {
                        throw (IOException) null;
                    }
                    int i = streamId;
                    ErrorCode errorCode = (ErrorCode) payload;
                    frameConnection.writer.writeRstStream(i, errorCode);
                } catch (IOException e) {
                    // Unlike kinds 0 and 1, a failed write here is not swallowed, and the
                    // IOException is passed to failConnection.
                    frameConnection.failConnection(e);
                }
                return Placeholders.INSTANCE;
            }
        }
    }
}
