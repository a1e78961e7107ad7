/*
 * Cancels one stream on a FrameConnection. It first discards index bytes from the queued buffer,
 * then sends a reset with the CANCEL code, and finally drops the stream from the connection's
 * table. An IOException from the skip or the write is swallowed, and the stream is then never
 * removed from the table.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

public final class CloseStreamTask extends LambdaBase implements Invokable {
    public final FrameConnection connection;
    public final int streamId;
    public final Buffer queue;
    public final int index;

    public CloseStreamTask(FrameConnection connection, int streamId, Buffer queue, int index, boolean b) {
        super(0);
        this.connection = connection;
        this.streamId = streamId;
        this.queue = queue;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        FrameConnection frameConnection = connection;
        int i = streamId;
        Buffer buffer = queue;
        int i2 = index;
        try {
            // these calls throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            frameConnection.settings.getClass();
            buffer.skip(i2);
            frameConnection.writer.writeRstStream(i, ErrorCode.CANCEL);
            // The table is changed only while holding the connection's own monitor.
            synchronized (frameConnection) {
                frameConnection.streams.remove(i);
            }
        } catch (IOException unused) {
        }
        return Placeholders.INSTANCE;
    }
}
