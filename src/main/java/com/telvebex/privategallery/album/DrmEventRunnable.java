/*
 * Packs an ExoPlayer DRM event dispatcher, a listener and an integer code into one Runnable, so
 * that running it later calls one of four static EventDispatcher methods with that dispatcher and
 * listener.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher;

public final class DrmEventRunnable implements Runnable {
    /**
     * Chooses the dispatcher method in run: 0, 1 and 2 each have their own case, and any other
     * value falls to the default.
     */
    public final int eventType;
    public final EventDispatcher dispatcher;
    public final DrmSessionEventListener listener;

    public DrmEventRunnable(EventDispatcher dispatcher, DrmSessionEventListener listener, int eventType) {
        this.eventType = eventType;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.eventType) {
            case 0:
                EventDispatcher.OooO0O0(this.dispatcher, this.listener);
                return;
            case 1:
                EventDispatcher.OooO0OO(this.dispatcher, this.listener);
                return;
            case 2:
                EventDispatcher.OooO00o(this.dispatcher, this.listener);
                return;
            default:
                EventDispatcher.OooO0o(this.dispatcher, this.listener);
                return;
        }
    }
}
