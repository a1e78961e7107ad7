/*
 * Wraps an UncheckedFilterInputStream as a commons-io IORunnable. Kind 0 runs the static OooOOo0
 * and any other kind runs OooO0oo, each with the stored stream as its only argument.
 */
package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterInputStream;

public final class FilterStreamRunnable implements IORunnable {
    public final int kind;
    public final UncheckedFilterInputStream stream;

    public FilterStreamRunnable(UncheckedFilterInputStream uncheckedFilterInputStream, int kind) {
        this.kind = kind;
        this.stream = uncheckedFilterInputStream;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UncheckedFilterInputStream.OooOOo0(this.stream);
                return;
            default:
                UncheckedFilterInputStream.OooO0oo(this.stream);
                return;
        }
    }
}
