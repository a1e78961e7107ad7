/*
 * Runnable that forwards a GaugeManager, a session id and a process state to one of two static
 * GaugeManager methods. Kind 0 picks OooO0Oo and every other value picks OooO00o. It keeps nothing
 * but these captured arguments, so it can be handed to an executor or handler as it is.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.v1.ApplicationProcessState;

public final class GaugeTask implements Runnable {
    public final int kind;
    public final GaugeManager gaugeManager;
    public final String sessionId;
    public final ApplicationProcessState processState;

    public GaugeTask(GaugeManager gaugeManager, String sessionId, ApplicationProcessState processState, int kind) {
        this.kind = kind;
        this.gaugeManager = gaugeManager;
        this.sessionId = sessionId;
        this.processState = processState;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                GaugeManager.OooO0Oo(gaugeManager, sessionId, processState);
                return;
            default:
                GaugeManager.OooO00o(gaugeManager, sessionId, processState);
                return;
        }
    }
}
