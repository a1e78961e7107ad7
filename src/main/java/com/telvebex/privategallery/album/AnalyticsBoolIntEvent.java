/*
 * Event that ExoPlayer's ListenerSet delivers to each listener. It stores an event time, a boolean
 * and an int, and eventType picks which AnalyticsCollector static helper receives them together
 * with the listener.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsBoolIntEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final boolean flag;
    public final int intValue;

    /**
     * The argument order differs from the field order: i is the int payload and i1 is the
     * selector.
     */
    public AnalyticsBoolIntEvent(AnalyticsListener.EventTime time, boolean z, int i, int i1) {
        this.eventType = i1;
        this.eventTime = time;
        this.flag = z;
        this.intValue = i;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (type) {
            case 0:
                AnalyticsCollector.OooO0Oo(eventTime, flag, intValue, listener);
                return;
            // Any eventType other than 0 goes to OooOO0O, including values that no caller may
            // intend.
            default:
                AnalyticsCollector.OooOO0O(eventTime, flag, intValue, listener);
                return;
        }
    }
}
