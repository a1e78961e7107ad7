/*
 * Runs one of two static AutoCloser routines on a shared closer, chosen by the kind given at
 * construction: 0 selects the first, any other value the second.
 */
package com.telvebex.privategallery.album;

import androidx.room.AutoCloser;

public final class CloserRunnable implements Runnable {
    public final int kind;
    public final AutoCloser closer;

    public CloserRunnable(AutoCloser autoCloser, int n) {
        this.kind = n;
        this.closer = autoCloser;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AutoCloser.OooO00o(this.closer);
                return;
            default:
                AutoCloser.OooO0O0(this.closer);
                return;
        }
    }
}
