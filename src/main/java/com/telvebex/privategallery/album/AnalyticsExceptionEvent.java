/*
 * ListenerSet event holding an event time and an exception. When it is invoked on a listener, it
 * passes both to one of four AnalyticsCollector helpers chosen by eventType.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsExceptionEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Exception exception;

    /**
     * The selector comes last, after the exception, which is not the order of the fields.
     */
    public AnalyticsExceptionEvent(AnalyticsListener.EventTime time, Exception e, int i) {
        this.eventType = i;
        this.eventTime = time;
        this.exception = e;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        // Values 0, 1 and 2 map to fixed helpers and any other value goes to Oooo0oO. The
        // exception is passed along exactly as it was stored.
        switch (type) {
            case 0:
                AnalyticsCollector.OooO0o0(eventTime, exception, listener);
                return;
            case 1:
                AnalyticsCollector.OooO00o(eventTime, exception, listener);
                return;
            case 2:
                AnalyticsCollector.Oooo0O0(eventTime, exception, listener);
                return;
            default:
                AnalyticsCollector.Oooo0oO(eventTime, exception, listener);
                return;
        }
    }
}
