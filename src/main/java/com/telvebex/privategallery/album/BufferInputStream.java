/*
 * Exposes a byte source as an InputStream in two modes picked by kind. With kind 0 the source is a
 * Buffer that is read directly, and close does nothing. With any other kind it is a RealSource
 * whose own buffer is refilled from its upstream source in 8192-byte steps whenever it runs empty.
 * Once that RealSource is closed, available and both read methods throw IOException("closed").
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.io.InputStream;

public final class BufferInputStream extends InputStream {
    public final int kind;
    public final Source source;

    public BufferInputStream(Source source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    private final void unusedHook() {
    }

    @Override
    public final int available() throws IOException {
        switch (this.kind) {
            case 0:
                // Buffer sizes are long while available returns int, so large sizes are capped: a
                // buffer holding 3,000,000,000 bytes reports 2147483647.
                return (int) Math.min(((Buffer) this.source).size, 2147483647L);
            default:
                RealSource realSource = (RealSource) this.source;
                if (!realSource.closed) {
                    return (int) Math.min(realSource.buffer.size, 2147483647L);
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final void close() {
        switch (this.kind) {
            case 0:
                return;
            default:
                ((RealSource) this.source).close();
                return;
        }
    }

    @Override
    public final int read() throws IOException {
        switch (this.kind) {
            case 0:
                Buffer buffer = (Buffer) this.source;
                // Masking with 255 maps a signed byte into 0 to 255, so a stored byte -1 is
                // returned as 255 and cannot be mistaken for the -1 end-of-stream result.
                return buffer.size > 0 ? buffer.readByte() & 255 : -1;
            default:
                RealSource realSource = (RealSource) this.source;
                if (!realSource.closed) {
                    Buffer buffer2 = realSource.buffer;
                    // Refill the buffer from the upstream source when it is empty
                    if (buffer2.size == 0 && realSource.source.read(buffer2, 8192) == -1) {
                        return -1;
                    }
                    return buffer2.readByte() & 255;
                }
                throw new IOException("closed");
        }
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return this.source + ".inputStream()";
            default:
                return this.source + ".inputStream()";
        }
    }

    @Override
    public final int read(byte[] bytes, int offset, int byteCount) throws IOException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bytes, "sink");
                return ((Buffer) this.source).read(bytes, offset, byteCount);
            default:
                Intrinsics.checkNotNullParameter(bytes, "data");
                RealSource realSource = (RealSource) this.source;
                if (!realSource.closed) {
                    // The offset and count are checked against the array before any refill, so
                    // upstream is not read for a request that fails the check.
                    OffsetChecks.checkOffsetAndCount(bytes.length, offset, byteCount);
                    Buffer buffer2 = realSource.buffer;
                    if (buffer2.size == 0 && realSource.source.read(buffer2, 8192) == -1) {
                        return -1;
                    }
                    return buffer2.read(bytes, offset, byteCount);
                }
                throw new IOException("closed");
        }
    }
}
