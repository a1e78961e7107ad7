/*
 * Streams bytes from a shared LockedFileHandle into Buffer segments, starting at this source's own
 * position. Several sources can share one handle. Each seek-and-read locks the handle. close
 * lowers the handle's openStreamCount under its ReentrantLock and closes the file only when the
 * count reaches zero and the handle itself is already closed.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileHandleSource implements UpstreamSource {
    public boolean closed;
    public final LockedFileHandle fileHandle;
    public long position;

    public FileHandleSource(LockedFileHandle fileHandle, long position) {
        Intrinsics.checkNotNullParameter(fileHandle, "fileHandle");
        this.fileHandle = fileHandle;
        this.position = position;
    }

    @Override // com.telvebex.privategallery.album.UpstreamSource
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override // com.telvebex.privategallery.album.UpstreamSource
    public long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (closed) {
                throw new IllegalStateException("closed");
            }
            LockedFileHandle handle = this.fileHandle;
            long fileOffset = this.position;
            if (byteCount < 0L) {
                String message = TextConcat.join("byteCount < 0: ", byteCount);
                throw new IllegalArgumentException(message.toString());
            }
            long fileOffsetEnd = byteCount + fileOffset;
            long currentOffset = fileOffset;
            long bytesRead;
            while (true) {
                if (currentOffset < fileOffsetEnd) {
                    BufferSegment tail = sink.writableSegment(1);
                    byte[] data = tail.data;
                    int limit = tail.limit;
                    // a segment holds at most 8192 bytes
                    int toRead = (int) Math.min(fileOffsetEnd - currentOffset, 8192 - limit);
                    int readCount;
                    // Seek and read happen under the handle's monitor because other sources move
                    // the same file pointer.
                    synchronized (handle) {
                        Intrinsics.checkNotNullParameter(data, "array");
                        handle.randomAccessFile.seek(currentOffset);
                        readCount = 0;
                        while (readCount < toRead) {
                            int read = handle.randomAccessFile.read(data, limit + readCount, toRead - readCount);
                            if (read != -1) {
                                readCount += read;
                                continue;
                            }
                            // A short read before end of file still counts; -1 is reported only
                            // when this chunk got no bytes.
                            if (readCount == 0) {
                                readCount = -1;
                            }
                            break;
                        }
                    }
                    if (readCount != -1) {
                        tail.limit += readCount;
                        long readLength = readCount;
                        currentOffset += readLength;
                        sink.size += readLength;
                        continue;
                    }
                    // The tail segment taken for this chunk is removed from the buffer and
                    // recycled if it ended up empty.
                    if (tail.pos == tail.limit) {
                        sink.head = tail.pop();
                        SegmentRecycler.recycle(tail);
                    }
                    if (fileOffset == currentOffset) {
                        bytesRead = -1L;
                        break;
                    }
                }
                bytesRead = currentOffset - fileOffset;
                break;
            }
            // The position stays unchanged at end of file, so a later read tries the same offset
            // again.
            if (bytesRead != -1L) {
                this.position += bytesRead;
            }
            return bytesRead;
        } catch (Throwable undeclared) {
            // Rethrows the original throwable, such as an IOException from seek or read, without
            // wrapping it.
            throw rethrowUnchecked(undeclared);
        }
    }

    @Override // com.telvebex.privategallery.album.UpstreamSource, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        LockedFileHandle handle = this.fileHandle;
        ReentrantLock reentrantLock = handle.lock;
        reentrantLock.lock();
        try {
            // The file stays open while other sources still hold the handle or the handle itself
            // has not been closed.
            if (--handle.openStreamCount != 0) {
                return;
            }
            if (!handle.closed) {
                return;
            }
        } finally {
            reentrantLock.unlock();
        }
        synchronized (handle) {
            handle.randomAccessFile.close();
        }
    }

    // rethrows checked I/O errors without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
