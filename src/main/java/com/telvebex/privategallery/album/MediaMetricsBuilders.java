/*
 * Static helpers around the android.media.metrics API, which was added in API level 31. They
 * create builders for network, playback error, playback metrics, playback state and track change
 * events, and set single fields on a given builder in place.
 */
package com.telvebex.privategallery.album;

import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsBuilders {
    public static NetworkEvent.Builder createNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder createPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder createPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder createPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * type is a TrackChangeEvent track type, such as audio, video or text.
     */
    public static TrackChangeEvent.Builder createTrackChangeEventBuilder(int type) {
        return new TrackChangeEvent.Builder(type);
    }

    /**
     * i is a PlaybackMetrics DRM type constant.
     */
    public static void setMetricsDrmType(PlaybackMetrics.Builder mediaMetricsBuilderApi31, int i) {
        mediaMetricsBuilderApi31.setDrmType(i);
    }

    public static void createNoneLogSessionId() {
        LogSessionId logSessionId = LogSessionId.LOG_SESSION_ID_NONE;
    }

    /**
     * The duration is in milliseconds, as the platform setter's name states.
     */
    public static void setMetricsNetworkTransferDuration(PlaybackMetrics.Builder mediaMetricsBuilderApi31, long j) {
        mediaMetricsBuilderApi31.setNetworkTransferDurationMillis(j);
    }

    /**
     * The sample rate is in hertz.
     */
    public static void setTrackAudioSampleRate(TrackChangeEvent.Builder mediaMetricsBuilderApi31, int i) {
        mediaMetricsBuilderApi31.setAudioSampleRate(i);
    }

    /**
     * i is a PlaybackMetrics stream source constant.
     */
    public static void setMetricsStreamSource(PlaybackMetrics.Builder mediaMetricsBuilderApi31, int i) {
        mediaMetricsBuilderApi31.setStreamSource(i);
    }

    /**
     * j counts the bytes read over the network.
     */
    public static void setMetricsNetworkBytesRead(PlaybackMetrics.Builder mediaMetricsBuilderApi31, long j) {
        mediaMetricsBuilderApi31.setNetworkBytesRead(j);
    }
}
