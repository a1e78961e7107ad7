/*
 * Wraps a DelayMetCommandHandler in a Runnable so one of its two static methods can be scheduled
 * later.
 */
package com.telvebex.privategallery.album;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayedCommandTask implements Runnable {
    public final DelayMetCommandHandler handler;
    public final int type;

    public DelayedCommandTask(DelayMetCommandHandler handler, int type) {
        this.type = type;
        this.handler = handler;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Type 0 runs OooO00o; any other value, negatives included, runs OooO0O0.
        switch (this.type) {
            case 0:
                DelayMetCommandHandler.OooO00o(this.handler);
                return;
            default:
                DelayMetCommandHandler.OooO0O0(this.handler);
                return;
        }
    }
}
