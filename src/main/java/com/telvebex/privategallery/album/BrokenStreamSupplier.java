/*
 * Supplies one of four failing I/O objects built around the stored IOException, picked by kind: 0
 * gives an input stream, 1 an output stream, 2 a reader, and any other value a writer. Each comes
 * from a static factory on the matching commons-io Broken type.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.function.Supplier;

import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

public final class BrokenStreamSupplier implements Supplier {
    public final int kind;
    public final IOException exception;

    public BrokenStreamSupplier(IOException exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return BrokenInputStream.OooO0O0(this.exception);
            case 1:
                return BrokenOutputStream.OooO0O0(this.exception);
            case 2:
                return BrokenReader.OooO0O0(this.exception);
            default:
                return BrokenWriter.OooO0Oo(this.exception);
        }
    }
}
