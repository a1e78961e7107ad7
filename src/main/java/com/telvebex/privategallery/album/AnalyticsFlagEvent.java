/*
 * ListenerSet event that pairs an event time with a single boolean. Each time a listener is
 * invoked, it is dispatched to one of four AnalyticsCollector helpers according to eventType.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsFlagEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;

    /**
     * The boolean comes before the selector int, so a call such as (time, true, 2) routes to
     * OooOooO.
     */
    public AnalyticsFlagEvent(AnalyticsListener.EventTime time, boolean z, int i) {
        this.eventType = i;
        this.eventTime = time;
        this.flag = z;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        // Selectors 0, 1 and 2 pick OooOOO, OooO0O0 and OooOooO. Any other value reaches OooOo0,
        // and the boolean is forwarded unchanged.
        switch (type) {
            case 0:
                AnalyticsCollector.OooOOO(eventTime, flag, listener);
                return;
            case 1:
                AnalyticsCollector.OooO0O0(eventTime, flag, listener);
                return;
            case 2:
                AnalyticsCollector.OooOooO(eventTime, flag, listener);
                return;
            default:
                AnalyticsCollector.OooOo0(eventTime, flag, listener);
                return;
        }
    }
}
