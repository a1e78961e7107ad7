/*
 * Holds the load description and media load data for one load-related event. On invoke it passes
 * them with the event time to one of three AnalyticsCollector helpers picked by eventType.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsLoadEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final LoadEventInfo loadInfo;
    public final MediaLoadData mediaLoadData;

    /**
     * The selector is the last argument. Both payload objects are kept by reference and read again
     * on every listener invocation.
     */
    public AnalyticsLoadEvent(AnalyticsListener.EventTime time, LoadEventInfo info, MediaLoadData data, int i) {
        this.eventType = i;
        this.eventTime = time;
        this.loadInfo = info;
        this.mediaLoadData = data;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        // 0 goes to OoooOo0 and 1 goes to OooOoOO. Every other value, not only 2, goes to Oooo0o.
        switch (type) {
            case 0:
                AnalyticsCollector.OoooOo0(eventTime, loadInfo, mediaLoadData, listener);
                return;
            case 1:
                AnalyticsCollector.OooOoOO(eventTime, loadInfo, mediaLoadData, listener);
                return;
            default:
                AnalyticsCollector.Oooo0o(eventTime, loadInfo, mediaLoadData, listener);
                return;
        }
    }
}
