/*
 * IOConsumer that writes each accepted value to the wrapped UncheckedFilterOutputStream through
 * one of two static helpers chosen by mode.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class StreamWriterConsumer implements IOConsumer {
    public final int mode;
    public final UncheckedFilterOutputStream stream;

    public StreamWriterConsumer(UncheckedFilterOutputStream stream, int mode) {
        this.mode = mode;
        this.stream = stream;
    }

    @Override
    public final void accept(Object obj) {
        // mode 0 writes a single int value, any other mode a byte array
        switch (this.mode) {
            case 0:
                // The accepted object must match the mode: an Integer for mode 0 and a byte[]
                // otherwise, or the cast throws ClassCastException.
                UncheckedFilterOutputStream.OooOOo0(this.stream, ((Integer) obj).intValue());
                return;
            default:
                UncheckedFilterOutputStream.OooO0Oo(this.stream, (byte[]) obj);
                return;
        }
    }
}
