/*
 * Acts as a Sink in one of two modes, fixed by the constructor used. Type 0 compresses written
 * bytes with a Deflater into a BufferedSinkImpl's buffer and emits complete segments downstream.
 * Type 1 forwards writes to an HttpStreamCodec's sink. On close it detaches its ForwardingTimeout
 * and sets the codec's state. The shared sink and target fields are cast differently per mode, so
 * deflate may only run in type 0. Both modes make close take effect once through the closed flag.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.zip.Deflater;

public final class DeflaterSink implements Sink {
    public final Object sink; // 存 BufferedSinkImpl 或 ForwardingTimeout
    public final Object target; // 存 Deflater 或 HttpStreamCodec
    /**
     * Type 0 sets this only after all three cleanup steps; type 1 sets it before anything else.
     */
    public boolean closed;
    /**
     * 0 selects the Deflater path and 1 the codec-forwarding path; every switch below branches on
     * it.
     */
    public final int type;

    public DeflaterSink(BufferedSinkImpl sink, Deflater deflater) {
        this.type = 0;
        this.sink = sink;
        this.target = deflater;
    }

    /**
     * The ForwardingTimeout delegates to the timeout of the codec's inner sink, so close can later
     * replace that delegate without touching the codec.
     */
    public DeflaterSink(HttpStreamCodec handler) {
        this.type = 1;
        this.target = handler;
        // 初始化 sink 为新的 ForwardingTimeout
        this.sink = new ForwardingTimeout(handler.sink.sink.timeout());
    }

    /**
     * Runs the deflater repeatedly into the buffer's writable segment until a pass produces no
     * output while the deflater needs input. Each pass offers only the space left in an 8192-byte
     * segment: a limit of 8000 leaves 192 bytes. Output is committed by raising the segment limit
     * and the buffer size.
     */
    public void deflate(boolean flush) {
        Buffer buffer;
        BufferedSinkImpl bufferedSink = (BufferedSinkImpl) this.sink;
        buffer = bufferedSink.buffer;
        while (true) {
            int compSize;
            Segment segment = buffer.writableSegment(1);
            Deflater deflater = (Deflater) this.target;
            byte[] data = segment.data;
            try {
                if (flush) {
                    compSize = segment.limit;
                    int deflated = segment.limit;
                    int freeSpace = 8192 - deflated;
                    compSize = deflater.deflate(data, compSize, freeSpace, 2); // SYNC_FLUSH
                } else {
                    compSize = segment.limit;
                    int available = 8192-compSize;
                    compSize = deflater.deflate(data, compSize, available); // NO_FLUSH
                }
            } catch (NullPointerException e) {
                throw sneakyThrow(new IOException("Deflater already closed", e));
            }
            // Zero output without needsInput loops again to drain more pending compressed data.
            if (compSize > 0) {
                segment.limit += compSize;
                buffer.size += compSize;
                bufferedSink.emitCompleteSegments();
            } else if (deflater.needsInput()) {
                // A segment that received no bytes is unlinked and recycled, so no empty segment
                // is left in the buffer.
                if (segment.pos == segment.limit) {
                    buffer.head = segment.pop();
                    SegmentPool.recycle(segment);
                }
                return;
            }
        }
    }

    @Override
    public void close() {
        // Type 0 runs every cleanup step even if earlier ones throw, keeps only the first failure
        // and marks the sink closed before rethrowing, so a failed close is never retried.
        switch (type) {
            case 0:
                Deflater deflater = (Deflater) target;
                if (!closed) {
                    Throwable thrown = null;

                    // 1. 结束数据
                    try {
                        deflater.finish();
                        // After finish(), this drains the remaining compressed output into the
                        // buffer before the deflater is ended.
                        deflate(false);
                    } catch (Throwable t) {
                        thrown = t;
                    }

                    // 2. 释放本地内存
                    try {
                        deflater.end();
                    } catch (Throwable t) {
                        if (thrown == null) thrown = t;
                    }

                    // 3. 关闭底层 sink
                    try {
                        ((BufferedSinkImpl) sink).close();
                    } catch (Throwable t) {
                        if (thrown == null) thrown = t;
                    }

                    closed = true;
                    if (thrown != null) {
                        throw sneakyThrow(thrown);
                    }
                }
                break;
            case 1:
                // Marking closed first makes later writes throw and later flushes do nothing.
                if (!closed) {
                    closed = true;
                    HttpStreamCodec forwarder = (HttpStreamCodec) target;
                    forwarder.getClass();

                    // 处理 Timeout
                    ForwardingTimeout currentSink = (ForwardingTimeout) sink;
                    Timeout oldTimeout = currentSink.delegate;
                    // The delegate is swapped out before clearing, so this sink's timeout no
                    // longer reaches the old one. The old timeout is then stripped of its deadline
                    // and timeout.
                    currentSink.delegate = Timeout.NONE;
                    oldTimeout.clearDeadline();
                    oldTimeout.clearTimeout();

                    forwarder.state = 3;
                }
                break;
        }
    }

    @Override
    public void flush() throws IOException {
        // Type 0 sync-flushes compressed data into the buffer before flushing the buffered sink,
        // so downstream receives everything written so far.
        switch (type) {
            case 0:
                // 强制刷新 (SYNC_FLUSH)
                deflate(true);
                ((BufferedSinkImpl) sink).flush();
                break;
            case 1:
                if (!closed) {
                    ((HttpStreamCodec) target).sink.flush();
                }
                break;
        }
    }

    @Override
    public Timeout timeout() {
        // Type 1 returns its own ForwardingTimeout, which close switches to Timeout.NONE.
        switch (type) {
            case 0:
                BufferedSinkImpl bufferedSink = (BufferedSinkImpl) sink;
                return bufferedSink.sink.timeout();
            default:
                return (ForwardingTimeout) sink;
        }
    }

    @Override
    public void write(Buffer source, long byteCount) {
        long j;
        switch (type) {
            case 0:
                Intrinsics.checkNotNullParameter(source, "source");
                MapBuilder.checkOffsetAndCount(source.size, 0, byteCount);
                long remaining = byteCount;
                while (remaining > 0) {
                    Segment segment = source.head;
                    Intrinsics.checkNotNull(segment);
                    // A chunk is capped by the bytes remaining and by the head segment's readable
                    // bytes: a byteCount of 10000 with an 8192-byte head gives 8192, then 1808
                    // from the next segment.
                    int chunkSize = (int) Math.min(remaining, (long) (segment.limit - segment.pos));
                    byte[] data = segment.data;
                    int start = segment.pos;
                    Deflater deflater = (Deflater) target;
                    deflater.setInput(data, start, chunkSize);
                    // The deflater reads the segment's array directly, so the segment is advanced
                    // and possibly recycled only after deflate has consumed that input.
                    deflate(false); // NO_FLUSH
                    source.size -= chunkSize;
                    int currentLimit = segment.pos + chunkSize;
                    segment.pos = currentLimit;

                    // A fully read head segment is popped and recycled; a partly read one stays
                    // for the next write.
                    if (currentLimit == segment.limit) {
                        source.head = segment.pop();
                        SegmentPool.recycle(segment);
                    }
                    remaining -= chunkSize;
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(source, "source");
                // Writing after close fails, whereas flush after close silently does nothing.
                if (closed) {
                    throw new IllegalStateException("closed");
                }
                j = source.size;
                RangeUtil.checkOffsetAndCount(j, 0, byteCount);
                ((HttpStreamCodec) target).sink.write(source, byteCount);
        }
    }

    @Override
    public String toString() {
        // Only the deflating mode names its wrapped sink.
        switch (type) {
            case 0:
                return "DeflaterSink(" + sink + ")";
            default:
                return super.toString();
        }
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
