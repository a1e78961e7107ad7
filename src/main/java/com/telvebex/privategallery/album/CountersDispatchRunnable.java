/*
 * Carries an audio EventDispatcher and a DecoderCounters so that a static EventDispatcher method
 * can be called on them later, when run() executes; kind picks which method.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;

public final class CountersDispatchRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    /**
     * Takes kind last, after the two objects.
     */
    public CountersDispatchRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        // Only kind 0 selects OooO0o0; any other value, negatives included, selects OooO.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.OooO0o0(dispatcher, counters);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.OooO(dispatcher, counters);
                return;
        }
    }
}
