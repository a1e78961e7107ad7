/*
 * Wraps an UncheckedFilterOutputStream as a commons-io IORunnable, so a no-argument action on that
 * stream can be passed wherever an IORunnable is expected. Kind 0 calls OooOooO and every other
 * kind calls OooO0O0; both are static methods that receive the stream.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.output.UncheckedFilterOutputStream;

public final class FilterOutputStreamRunnable implements IORunnable {
    public final int kind;
    public final UncheckedFilterOutputStream stream;

    public FilterOutputStreamRunnable(UncheckedFilterOutputStream uncheckedFilterOutputStream, int kind) {
        this.kind = kind;
        this.stream = uncheckedFilterOutputStream;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UncheckedFilterOutputStream.OooOooO(this.stream);
                return;
            default:
                UncheckedFilterOutputStream.OooO0O0(this.stream);
                return;
        }
    }
}
