/*
 * Adapts an okio Buffer as an OutputStream: every write appends bytes to that buffer, while flush
 * and close do nothing, so the buffer stays writable after close.
 */
package com.telvebex.privategallery.album;

import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;
import java.io.OutputStream;

public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override
    public final void write(int value) {
        // okio's writeByte keeps only the low 8 bits of the int, as OutputStream requires; 321
        // (256 + 65) writes 65.
        this.buffer.writeByte(value);
    }

    @Override
    public final void write(byte[] data, int offset, int byteCount) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.buffer.write(data, offset, byteCount);
    }
}
