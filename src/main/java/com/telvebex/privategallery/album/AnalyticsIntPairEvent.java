/*
 * ListenerSet event carrying an event time and one int value. invoke casts the target to
 * AnalyticsListener and hands both to one of six AnalyticsCollector helpers chosen by eventType.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsIntPairEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int value;

    /**
     * i is the payload and i1 is the selector, so swapping them sends the value to a different
     * helper without any error.
     */
    public AnalyticsIntPairEvent(AnalyticsListener.EventTime time, int i, int i1) {
        this.eventType = i1;
        this.eventTime = time;
        this.value = i;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        // Cases 0 through 4 are fixed, and any other selector, such as 5 or -1, ends in Ooooo0o.
        switch (type) {
            case 0:
                AnalyticsCollector.OooOOo0(eventTime, value, listener);
                return;
            case 1:
                AnalyticsCollector.OooOoO0(eventTime, value, listener);
                return;
            case 2:
                AnalyticsCollector.Oooo0oo(eventTime, value, listener);
                return;
            case 3:
                AnalyticsCollector.Oooo0(eventTime, value, listener);
                return;
            case 4:
                AnalyticsCollector.Oooo(eventTime, value, listener);
                return;
            default:
                AnalyticsCollector.Ooooo0o(eventTime, value, listener);
                return;
        }
    }
}
