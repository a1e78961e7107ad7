/*
 * Wraps an UncheckedFilterWriter as a commons-io IORunnable. Kind 0 calls the static OoooOOO and
 * any other kind calls OooOooO, each with the stored writer.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterWriter;

public final class FilterWriterRunnable implements IORunnable {
    public final int kind;
    public final UncheckedFilterWriter writer;

    public FilterWriterRunnable(UncheckedFilterWriter uncheckedFilterWriter, int kind) {
        this.kind = kind;
        this.writer = uncheckedFilterWriter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UncheckedFilterWriter.OoooOOO(this.writer);
                return;
            default:
                UncheckedFilterWriter.OooOooO(this.writer);
                return;
        }
    }
}
