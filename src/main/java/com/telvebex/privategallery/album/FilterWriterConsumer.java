/*
 * Turns an UncheckedFilterWriter into a one-argument IOConsumer. Kind 0 passes a char[], kind 1
 * passes a String and any other kind passes an int, each to a different static method of
 * UncheckedFilterWriter.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class FilterWriterConsumer implements IOConsumer {
    public final int kind;
    public final UncheckedFilterWriter writer;

    public FilterWriterConsumer(UncheckedFilterWriter uncheckedFilterWriter, int kind) {
        this.kind = kind;
        this.writer = uncheckedFilterWriter;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                UncheckedFilterWriter.OooOOo0(this.writer, (char[]) obj);
                return;
            case 1:
                UncheckedFilterWriter.OooO0O0(this.writer, (String) obj);
                return;
            default:
                // The default branch unboxes an Integer, so a null argument throws
                // NullPointerException and any other type throws ClassCastException.
                UncheckedFilterWriter.o000oOoO(this.writer, ((Integer) obj).intValue());
                return;
        }
    }
}
