/*
 * ListenerSet event with a single Object payload, cast according to eventType and passed to the
 * matching AnalyticsListener callback. It covers video size, media and static metadata, metadata,
 * playback parameters, player errors and audio attributes.
 */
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

public final class AnalyticsObjectEvent implements ListenerSet.Event {
    public final int eventType;
    public final AnalyticsListener.EventTime eventTime;
    public final Object payload;

    /**
     * The payload's runtime type must match the case its selector reaches in invoke, or the cast
     * fails for each listener.
     */
    public AnalyticsObjectEvent(AnalyticsListener.EventTime time, Object o, int i) {
        this.eventType = i;
        this.eventTime = time;
        this.payload = o;
    }

    @Override
    public final void invoke(Object target) {
        int type = this.eventType;
        AnalyticsListener listener = (AnalyticsListener) target;
        switch (type) {
            case 0:
                // Video size is reported twice: once as a VideoSize object and once unpacked into
                // width, height, rotation and pixel ratio. Listeners that implement either
                // overload therefore receive it.
                listener.onVideoSizeChanged(eventTime, (VideoSize) payload);
                listener.onVideoSizeChanged(eventTime, ((VideoSize) payload).width, ((VideoSize) payload).height,
                        ((VideoSize) payload).unappliedRotationDegrees, ((VideoSize) payload).pixelWidthHeightRatio);
                return;
            case 1:
                listener.onMediaMetadataChanged(eventTime, (MediaMetadata) payload);
                return;
            case 2:
                // The payload is cast to a raw List, so the types of its elements are not checked
                // here.
                listener.onStaticMetadataChanged(eventTime, (List) payload);
                return;
            case 3:
                listener.onMetadata(eventTime, (Metadata) payload);
                return;
            case 4:
                listener.onPlaybackParametersChanged(eventTime, (PlaybackParameters) payload);
                return;
            case 5:
                listener.onPlayerError(eventTime, (ExoPlaybackException) payload);
                return;
            // Any selector above 5 or below 0 is treated as audio attributes.
            default:
                listener.onAudioAttributesChanged(eventTime, (AudioAttributes) payload);
                return;
        }
    }
}
