/*
 * ListenerSet event that carries only an event time. invoke passes the time and the listener to
 * one of seven AnalyticsCollector helpers selected by eventType.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsTimeEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;

    /**
     * No range check is done here, and the selector is only interpreted when invoke runs.
     */
    public AnalyticsTimeEvent(AnalyticsListener.EventTime time, int i) {
        this.eventType = i;
        this.eventTime = time;
    }

    @Override
    public final void invoke(Object target) {
        // Each case casts the target on its own rather than once before the switch, with the same
        // effect.
        switch (this.eventType) {
            case 0:
                AnalyticsCollector.OooOO0o(this.eventTime, (AnalyticsListener) target);
                return;
            case 1:
                AnalyticsCollector.Oooo0OO(this.eventTime, (AnalyticsListener) target);
                return;
            case 2:
                AnalyticsCollector.OoooO(this.eventTime, (AnalyticsListener) target);
                return;
            case 3:
                AnalyticsCollector.OooOo00(this.eventTime, (AnalyticsListener) target);
                return;
            case 4:
                AnalyticsCollector.Oooo00O(this.eventTime, (AnalyticsListener) target);
                return;
            case 5:
                AnalyticsCollector.OooOooo(this.eventTime, (AnalyticsListener) target);
                return;
            // Values 0 to 5 are explicit, and 6 along with every other value goes to OooOoo.
            default:
                AnalyticsCollector.OooOoo(this.eventTime, (AnalyticsListener) target);
                return;
        }
    }
}
