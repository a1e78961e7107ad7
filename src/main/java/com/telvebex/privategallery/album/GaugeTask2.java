/*
 * Runnable that defers one memory gauge step, calling one of two static collector methods with the
 * stored collector and timer, chosen by kind.
 */
package com.telvebex.privategallery.album;

import com.google.firebase.perf.session.gauges.MemoryGaugeCollector;
import com.google.firebase.perf.util.Timer;

public final class GaugeTask2 implements Runnable {
    public final MemoryGaugeCollector collector;
    public final Timer timer;
    public final int kind;

    public GaugeTask2(MemoryGaugeCollector memoryGaugeCollector, Timer timer, int n) {
        this.kind = n;
        this.collector = memoryGaugeCollector;
        this.timer = timer;
    }

    
    @Override
    public final void run() {
        // Kind 0 returns after its own call; every other kind falls out of the switch to the call
        // below.
        switch (this.kind) {
            case 0: {
                MemoryGaugeCollector.OooO00o(this.collector, this.timer);
                return;
            }
            default: 
        }
        MemoryGaugeCollector.OooO0O0(this.collector, this.timer);
    }
}
