/*
 * ListenerSet event with two untyped payloads, whose real types depend on eventType. For 0 and 1
 * they are cast to Format and DecoderReuseEvaluation, otherwise to TrackGroupArray and
 * TrackSelectionArray, and then they go to an AnalyticsCollector helper with the event time.
 */
package com.telvebex.privategallery.album;

import android.os.Parcelable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.ListenerSet;

public final class AnalyticsFormatEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Parcelable parcelable;
    public final Object extra;

    /**
     * Callers must pass payloads that match the selector. A mismatch only surfaces later, as a
     * ClassCastException inside invoke for each listener.
     */
    public AnalyticsFormatEvent(AnalyticsListener.EventTime time, Parcelable parcelable, Object o, int i) {
        this.eventType = i;
        this.eventTime = time;
        this.parcelable = parcelable;
        this.extra = o;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (type) {
            case 0:
                AnalyticsCollector.OoooO0O(eventTime, (Format) parcelable, (DecoderReuseEvaluation) extra, listener);
                return;
            case 1:
                AnalyticsCollector.OooOO0(eventTime, (Format) parcelable, (DecoderReuseEvaluation) extra, listener);
                return;
            // Any selector other than 0 or 1 takes this track branch, so a Format stored with
            // selector 2 would fail on the TrackGroupArray cast.
            default:
                AnalyticsCollector.OooOo0o(eventTime, (TrackGroupArray) parcelable, (TrackSelectionArray) extra, listener);
                return;
        }
    }
}
