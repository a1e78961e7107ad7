/*
 * Reads bytes from an upstream into a segmented Buffer under a deadline, in one of two kinds set
 * by the constructor. Kind 1 holds an InputStream in primary and a Timeout in secondary; it checks
 * the deadline, then copies stream bytes straight into the buffer's tail segment. Kind 0 holds an
 * AsyncTimeout in primary and another TimeoutSource in secondary, and brackets each read or close
 * of that inner source with enter and exit, so a kind-0 source can wrap a kind-1 one. Any
 * throwable leaving read or close is rethrown unchanged through sneakyThrow.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.io.InputStream;

public final class TimeoutSource implements UpstreamSource {

    /**
     * Fixed per constructor, 1 for the InputStream form and 0 for the AsyncTimeout form; it also
     * decides what primary and secondary hold.
     */
    public final int kind;

    public final Object primary;
    public final Object secondary;

    public TimeoutSource(InputStream inputStream, Timeout timeout) {
        this.kind = 1;
        // Only the stream is null-checked; the timeout is stored as given.
        AppConfig.checkNotNullParameter(inputStream, "input");
        this.primary = inputStream;
        this.secondary = timeout;
    }

    @Override // com.telvebex.privategallery.album.UpstreamSource
    public final void close() {
        try {
            switch (this.kind) {
                case 0:
                    TimeoutSource timeoutSource = (TimeoutSource) this.secondary;
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.primary;
                    asyncTimeout.enter();
                    try {
                        try {
                            timeoutSource.close();
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            // An IOException is passed to newTimeoutException only when exit
                            // returns true; otherwise the original exception is rethrown, and
                            // non-IO exceptions always pass through as they are.
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException((IOException) e) : e;
                        }
                    } catch (Throwable th2) {
                        asyncTimeout.exit();
                        throw th2;
                    }
                    // Even a close that succeeded throws a timeout exception with no cause when
                    // exit returns true.
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return;
                default:
                    ((InputStream) this.primary).close();
                    return;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // com.telvebex.privategallery.album.UpstreamSource
    public final long read(Buffer buffer, long byteCount) {
        try {
            switch (this.kind) {
                case 0:
                    AppConfig.checkNotNullParameter(buffer, "sink");
                    TimeoutSource timeoutSource = (TimeoutSource) this.secondary;
                    AsyncTimeout asyncTimeout = (AsyncTimeout) this.primary;
                    asyncTimeout.enter();
                    long read;
                    try {
                        try {
                            read = timeoutSource.read(buffer, byteCount);
                        } catch (Exception e) {
                            if (!(e instanceof IOException)) {
                                throw e;
                            }
                            throw asyncTimeout.exit() ? asyncTimeout.newTimeoutException((IOException) e) : e;
                        }
                    } catch (Throwable th2) {
                        asyncTimeout.exit();
                        throw th2;
                    }
                    if (asyncTimeout.exit()) {
                        throw asyncTimeout.newTimeoutException(null);
                    }
                    return read;
                default:
                    InputStream inputStream = (InputStream) this.primary;
                    AppConfig.checkNotNullParameter(buffer, "sink");
                    // A zero request returns 0 before the deadline is checked or a segment is
                    // taken; negative counts fail with IllegalArgumentException.
                    if (byteCount == 0) {
                        return 0L;
                    }
                    if (byteCount < 0) {
                        throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
                    }
                    try {
                        ((Timeout) this.secondary).throwIfReached();
                        Segment segment = buffer.writableSegment(1);
                        // Caps the copy at the room left in the 8192-byte tail segment: with limit
                        // 8000 and byteCount 1000, at most 192 bytes are read.
                        int maxToCopy = (int) Math.min(byteCount, 8192 - segment.limit);
                        int bytesRead = inputStream.read(segment.data, segment.limit, maxToCopy);
                        if (bytesRead != -1) {
                            // Advancing limit and size together keeps the buffer's byte count
                            // equal to the data held in its segments.
                            segment.limit += bytesRead;
                            long size = buffer.size;
                            buffer.size = size + bytesRead;
                            return bytesRead;
                        }
                        // At end of stream a segment holding unread data stays; an empty one is
                        // popped from the head and recycled, so no empty segment is left in the
                        // buffer.
                        if (segment.pos != segment.limit) {
                            return -1L;
                        }
                        buffer.head = segment.pop();
                        SegmentPool.recycle(segment);
                        return -1L;
                    } catch (AssertionError e) {
                        // AssertionErrors that the helper accepts become IOExceptions; others are
                        // rethrown as they are.
                        if (AppPrefs.shouldWrapInIoException(e)) {
                            throw new IOException(e);
                        }
                        throw e;
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // com.telvebex.privategallery.album.UpstreamSource
    public final Timeout timeout() {
        switch (this.kind) {
            case 0:
                // Kind 0 exposes the AsyncTimeout itself; kind 1 exposes the Timeout it was built
                // with.
                return (AsyncTimeout) this.primary;
            default:
                return (Timeout) this.secondary;
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb;
        switch (this.kind) {
            case 0:
                // A kind-0 source over a kind-1 one prints as
                // AsyncTimeout.source(source(<stream>)).
                sb = new StringBuilder("AsyncTimeout.source(");
                sb.append((TimeoutSource) this.secondary);
                sb.append(")");
                break;
            default:
                sb = new StringBuilder("source(");
                sb.append((InputStream) this.primary);
                sb.append(")");
                break;
        }
        return sb.toString();
    }

    /**
     * Builds the kind-0 form; neither argument is null-checked.
     */
    public TimeoutSource(AsyncTimeout asyncTimeout, TimeoutSource timeoutSource) {
        this.kind = 0;
        this.primary = asyncTimeout;
        this.secondary = timeoutSource;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
