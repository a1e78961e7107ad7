package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

/**
 * Forwards a single payload whose real type depends on eventType.
 */
public final class AnalyticsObjectEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    public AnalyticsObjectEvent(AnalyticsListener.EventTime time, Object o, int i) {
        this.eventType = i;
        this.eventTime = time;
        this.payload = o;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        // The payload must match its type: 0 VideoSize, 1 MediaMetadata, 2 List, 3 Metadata, 4
        // PlaybackParameters, 5 ExoPlaybackException, anything else AudioAttributes. A mismatch
        // throws ClassCastException here rather than when the event is built.
        switch (type) {
            case 0:
                AnalyticsCollector.OooO0oo(eventTime, (VideoSize) payload, listener);
                return;
            case 1:
                AnalyticsCollector.OooO0OO(eventTime, (MediaMetadata) payload, listener);
                return;
            case 2:
                AnalyticsCollector.OoooO0(eventTime, (List) payload, listener);
                return;
            case 3:
                AnalyticsCollector.o000oOoO(eventTime, (Metadata) payload, listener);
                return;
            case 4:
                AnalyticsCollector.Oooo0o0(eventTime, (PlaybackParameters) payload, listener);
                return;
            case 5:
                AnalyticsCollector.Oooo00o(eventTime, (ExoPlaybackException) payload, listener);
                return;
            default:
                AnalyticsCollector.Oooo000(eventTime, (AudioAttributes) payload, listener);
                return;
        }
    }
}
