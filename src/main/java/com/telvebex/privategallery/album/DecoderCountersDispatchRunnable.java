/*
 * Carries an EventDispatcher and DecoderCounters until the runnable runs, then hands them on, with
 * the int action choosing the target: 0 calls OooO0OO and any other value calls OooO0oO.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class DecoderCountersDispatchRunnable implements Runnable {
    public final int action;
    public final DecoderCounters counters;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;

    /**
     * Argument order differs from field order: dispatcher, counters, then action; all fields are
     * final, so one instance always makes the same call.
     */
    public DecoderCountersDispatchRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher2, DecoderCounters decoderCounters, int i) {
        this.action = i;
        this.eventDispatcher = eventDispatcher2;
        this.counters = decoderCounters;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoRendererEventListener.EventDispatcher.OooO0OO(this.eventDispatcher, this.counters);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.OooO0oO(this.eventDispatcher, this.counters);
                return;
        }
    }
}
