/*
 * Wraps an UncheckedFilterReader as a commons-io IORunnable for a no-argument action on that
 * reader. Kind 0 calls the static OooOOo0 and every other kind calls OooO0Oo, each receiving the
 * stored reader.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class FilterReaderRunnable implements IORunnable {
    public final int kind;
    public final UncheckedFilterReader reader;

    public FilterReaderRunnable(UncheckedFilterReader uncheckedFilterReader, int kind) {
        this.kind = kind;
        this.reader = uncheckedFilterReader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UncheckedFilterReader.OooOOo0(this.reader);
                return;
            default:
                UncheckedFilterReader.OooO0Oo(this.reader);
                return;
        }
    }
}
