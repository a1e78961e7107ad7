/*
 * Wraps a DefaultHeartBeatController call as a Callable so it can be submitted to an executor.
 * Kind 0 calls OooO00o and every other kind calls OooO0Oo; each gets the stored controller, and
 * its result is returned unchanged.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;

import java.util.concurrent.Callable;

public final class HeartBeatCallable implements Callable<Object> {
    public final int kind;
    public final DefaultHeartBeatController controller;

    public HeartBeatCallable(DefaultHeartBeatController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object call() {
        int i = this.kind;
        DefaultHeartBeatController defaultHeartBeatController2 = this.controller;
        switch (i) {
            case 0:
                return DefaultHeartBeatController.OooO00o(defaultHeartBeatController2);
            default:
                return DefaultHeartBeatController.OooO0Oo(defaultHeartBeatController2);
        }
    }
}
