/*
 * Runnable that, when executed, passes the given TransportManager to one of two static
 * TransportManager methods: OooO0o0 for mode 0 and OooO00o for any other mode.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.perf.transport.TransportManager;

public final class TransportManagerTask implements Runnable {
    public final int mode;
    public final TransportManager manager;

    public TransportManagerTask(TransportManager transportManager, int mode) {
        this.mode = mode;
        this.manager = transportManager;
    }

    @Override
    public final void run() {
        // Nothing else is done, so the thread it runs on is decided by whoever executes this task.
        switch (this.mode) {
            case 0:
                TransportManager.OooO0o0(this.manager);
                return;
            default:
                TransportManager.OooO00o(this.manager);
                return;
        }
    }
}
