/*
 * Video-frame event holding an int and a long. It calls AnalyticsListener methods directly,
 * reporting either dropped frames or the frame processing offset.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsLongEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final int intValue;
    public final long longValue;

    /**
     * The overloads choose the type by parameter order: (int, long) builds a dropped-frames event
     * of type 0.
     */
    public AnalyticsLongEvent(AnalyticsListener.EventTime time, int i, long l) {
        this.eventType = 0;
        this.eventTime = time;
        this.intValue = i;
        this.longValue = l;
    }

    /**
     * (long, int) builds a processing-offset event of type 1. For example, passing 5L and then 3
     * reports an offset of 5 over 3 frames.
     */
    public AnalyticsLongEvent(AnalyticsListener.EventTime time, long l, int i) {
        this.eventType = 1;
        this.eventTime = time;
        this.longValue = l;
        this.intValue = i;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (type) {
            case 0:
                // intValue is the dropped frame count and longValue is the elapsed time passed
                // alongside it.
                listener.onDroppedVideoFrames(eventTime, intValue, longValue);
                return;
            default:
                {
                    AnalyticsListener.EventTime time = this.eventTime;
                    long value = longValue;
                    listener.onVideoFrameProcessingOffset(time, value, intValue);
                    return;
                }
        }
    }
}
