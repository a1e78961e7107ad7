/*
 * Adapts one no-argument action to IORunnable. Kinds 0 and 1 treat the target as an
 * UncheckedBufferedReader and call one of two static methods on it. Any other kind removes an
 * element through an IOIterator target.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class ResourceRunnable implements IORunnable {
    public final int kind;
    /**
     * Typed as Object because its real type depends on kind; a kind paired with the wrong target
     * fails with ClassCastException only when run is called.
     */
    public final Object target;

    public ResourceRunnable(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void run() throws IOException {
        switch (this.kind) {
            case 0:
                UncheckedBufferedReader.OoooO00((UncheckedBufferedReader) this.target);
                return;
            case 1:
                UncheckedBufferedReader.Oooo0O0((UncheckedBufferedReader) this.target);
                return;
            default:
                ((IOIterator) this.target).remove();
                return;
        }
    }
}
