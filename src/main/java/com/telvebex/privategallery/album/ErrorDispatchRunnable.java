/*
 * Holds an audio EventDispatcher and an Exception so that one of two static EventDispatcher
 * methods can receive them later, when run() executes; kind picks which.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class ErrorDispatchRunnable implements Runnable {
    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public ErrorDispatchRunnable(AudioRendererEventListener.EventDispatcher dispatcher, Exception error, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        // Only kind 0 selects OooO0O0; every other value, negatives included, selects OooO0oo.
        switch (kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher.OooO0O0(dispatcher, error);
                return;
            default:
                AudioRendererEventListener.EventDispatcher.OooO0oo(dispatcher, error);
                return;
        }
    }
}
