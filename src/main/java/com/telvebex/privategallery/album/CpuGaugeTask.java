/*
 * Wraps one of two CPU gauge collector callbacks as a Runnable so it can be handed to an executor.
 * The collector and timer are captured at construction and passed unchanged to the chosen static
 * method when run() fires.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.perf.session.gauges.CpuGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class CpuGaugeTask implements Runnable {
    // Selects which collector callback run() invokes
    public final int type;
    public final CpuGaugeCollector collector;
    public final Timer timer;

    public CpuGaugeTask(CpuGaugeCollector cpuGaugeCollector, Timer timer, int i) {
        this.type = i;
        this.collector = cpuGaugeCollector;
        this.timer = timer;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                CpuGaugeCollector.OooO00o(this.collector, this.timer);
                return;
            // Any type other than 0 lands here, not only 1.
            default:
                CpuGaugeCollector.OooO0O0(this.collector, this.timer);
                return;
        }
    }
}
