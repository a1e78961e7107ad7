/*
 * Carries decoder counters with an event time to each AnalyticsListener that a ListenerSet
 * notifies. Each call is routed by eventType to one of four AnalyticsCollector helpers, and one
 * instance can serve many listeners because invoke only reads its fields.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsCounterEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final DecoderCounters counters;

    public AnalyticsCounterEvent(AnalyticsListener.EventTime time, int i, DecoderCounters counters) {
        this.eventType = i;
        this.eventTime = time;
        this.counters = counters;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        // The cast throws ClassCastException if the set holds anything other than an
        // AnalyticsListener.
        AnalyticsListener listener = (AnalyticsListener) target;
        // Values 0, 1 and 2 each choose a specific helper, and every other value, negatives
        // included, goes to OoooOoo.
        switch (type) {
            case 0:
                AnalyticsCollector.OooO0o(eventTime, counters, listener);
                return;
            case 1:
                AnalyticsCollector.OoooOO0(eventTime, counters, listener);
                return;
            case 2:
                AnalyticsCollector.OooOo(eventTime, counters, listener);
                return;
            default:
                AnalyticsCollector.OoooOoo(eventTime, counters, listener);
                return;
        }
    }
}
