/*
 * Defers a call that passes a message and two long values to a static method of an audio or a
 * video EventDispatcher, chosen by kind when run() executes.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class MessageDispatchRunnable implements Runnable {
    public final int kind;
    /**
     * Typed Object; kind 0 needs an audio EventDispatcher and every other kind a video one,
     * otherwise run() throws ClassCastException.
     */
    public final Object dispatcher;
    public final String message;
    public final long elapsedMs;
    public final long byteCount;

    /**
     * Both long values are forwarded in this order.
     */
    public MessageDispatchRunnable(Object dispatcher, String message, long elapsedMs, long byteCount, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.message = message;
        this.elapsedMs = elapsedMs;
        this.byteCount = byteCount;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.OooOO0((AudioRendererEventListener.EventDispatcher) dispatcher, message, elapsedMs, byteCount);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.OooO0oo((VideoRendererEventListener.EventDispatcher) dispatcher, message, elapsedMs, byteCount);
                return;
        }
    }
}
