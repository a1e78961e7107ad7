/*
 * Adapts write, flush and close to one of two targets, chosen by the constructor used. Kind 0
 * forwards to another StreamSink inside an AsyncTimeout enter/exit window. Kind 1 copies Buffer
 * segments straight into an OutputStream, advancing segment positions, shrinking source.size and
 * recycling emptied segments itself. Both kinds consume the source Buffer's segment chain from its
 * head, and timeout() returns the same AsyncTimeout for both.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.io.OutputStream;

public final class StreamSink implements Sink {
    public final int kind;
    public final AsyncTimeout timeout;
    public final Object target;

    /**
     * Kind 0 wraps another StreamSink; the timeout comes first here but second in the OutputStream
     * constructor.
     */
    public StreamSink(AsyncTimeout timeout, StreamSink sink) {
        this.kind = 0;
        this.timeout = timeout;
        this.target = sink;
    }

    public StreamSink(OutputStream outputStream, AsyncTimeout timeout) {
        this.kind = 1;
        this.target = outputStream;
        this.timeout = timeout;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        try {
            switch (kind) {
                case 0: {
                    AppConfig.checkParameterNotNull(source, "source");
                    MapBuilder.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        long toWrite = 0L;
                        // Each pass restarts at source.head, so it relies on the wrapped write
                        // removing the bytes it was given from source.
                        Segment head = source.head;
                        AppConfig.checkNotNull(head);
                        // Groups whole segments until at least 65536 bytes or the requested count
                        // is reached, so one forwarded write can exceed 65536 by up to one
                        // segment; with 8192-byte segments and byteCount 100000, the first pass
                        // sends 65536 and the second 34464.
                        while (toWrite < 65536L) {
                            toWrite += (head.limit - head.pos);
                            if (toWrite >= byteCount) {
                                toWrite = byteCount;
                                break;
                            }
                            Segment next = head.next;
                            AppConfig.checkNotNull(next);
                            head = next;
                        }
                        StreamSink sink = (StreamSink) target;
                        AsyncTimeout t = timeout;
                        // enter() starts the timeout before the forwarded call; exit() reports
                        // whether it fired, and if it did, an IOException is replaced by
                        // newTimeoutException given the original.
                        t.enter();
                        try {
                            try {
                                // lets the IOException handler compile; the wrapped sink throws it undeclared
                                if (false) {
                                    throw (IOException) null;
                                }
                                sink.write(source, toWrite);
                            } catch (IOException e) {
                                throw t.exit() ? t.newTimeoutException(e) : e;
                            }
                        } catch (Throwable th) {
                            t.exit();
                            throw th;
                        }
                        // A write that finished without error still fails if the timeout fired in
                        // the meantime.
                        if (t.exit()) {
                            throw t.newTimeoutException(null);
                        }
                        byteCount -= toWrite;
                    }
                    return;
                }
                default: {
                    AppConfig.checkParameterNotNull(source, "source");
                    MapBuilder.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        // The deadline is checked before each segment, not during a single
                        // OutputStream write.
                        timeout.throwIfReached();
                        Segment head = source.head;
                        AppConfig.checkNotNull(head);
                        // Copies at most the current head segment: byteCount 10000 over an
                        // 8192-byte head writes 8192, pops that segment, then writes 1808 from the
                        // next.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) target).write(head.data, head.pos, toCopy);
                        head.pos += toCopy;
                        long bytes = toCopy;
                        byteCount -= bytes;
                        // source.size drops by the same amount as pos advances, so the Buffer's
                        // total stays in step with its segments.
                        source.size -= bytes;
                        // An emptied head is unlinked via pop() and handed to SegmentPool.recycle.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any Throwable from either path as is, including IOException and the timeout
            // exception.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                // Close for kind 0 uses the same enter/exit timeout handling as write; kind 1
                // closes the stream directly with no timeout check.
                case 0: {
                    StreamSink sink = (StreamSink) target;
                    AsyncTimeout t = timeout;
                    t.enter();
                    try {
                        try {
                            // lets the IOException handler compile; the wrapped sink throws it undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            throw t.exit() ? t.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        t.exit();
                        throw th;
                    }
                    if (t.exit()) {
                        throw t.newTimeoutException(null);
                    }
                    return;
                }
                default: {
                    ((OutputStream) target).close();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            switch (kind) {
                // Same timeout handling as close, around flush().
                case 0: {
                    StreamSink sink = (StreamSink) target;
                    AsyncTimeout t = timeout;
                    t.enter();
                    try {
                        try {
                            // lets the IOException handler compile; the wrapped sink throws it undeclared
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw t.exit() ? t.newTimeoutException(e) : e;
                        }
                    } catch (Throwable th) {
                        t.exit();
                        throw th;
                    }
                    if (t.exit()) {
                        throw t.newTimeoutException(null);
                    }
                    return;
                }
                default: {
                    ((OutputStream) target).flush();
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        // Both kinds return the same AsyncTimeout field.
        switch (kind) {
            case 0:
                return timeout;
            default:
                return timeout;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                // Kind 0 names the wrapped sink, kind 1 the stream.
                return "AsyncTimeout.sink(" + ((StreamSink) target) + ")";
            default:
                return "sink(" + ((OutputStream) target) + ")";
        }
    }

    // rethrows checked exceptions without declaring them, since the Sink methods declare none
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
