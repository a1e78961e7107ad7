/*
 * Runnable that carries a deferred call to either CrashlyticsCore or an ExoPlayer video event
 * dispatcher. The constructor used decides what target and payload hold and sets the type, and
 * run() casts them back to match that type.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class EventDispatchTask implements Runnable {
    // 0 and 1 log into CrashlyticsCore (the two steps of its log(String), which stamps the time
    // itself), 2 reports the first rendered frame to the video event dispatcher
    public final int type;
    public final Object target;
    public final Object payload;
    public final long time;

    /**
     * Only types 0 and 1 fit this constructor, because any other value sends run() to the default
     * branch, whose cast to EventDispatcher would fail on a CrashlyticsCore.
     */
    public EventDispatchTask(CrashlyticsCore crashlyticsCore, long j, String str, int i) {
        this.type = i;
        this.target = crashlyticsCore;
        this.time = j;
        this.payload = str;
    }

    /**
     * Always sets type 2, so run() takes the default branch. The payload is the object passed to
     * renderedFirstFrame.
     */
    public EventDispatchTask(VideoRendererEventListener.EventDispatcher eventDispatcher, Object obj, long j) {
        this.type = 2;
        this.target = eventDispatcher;
        this.payload = obj;
        this.time = j;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                ((CrashlyticsCore) this.target).log((String) this.payload);
                return;
            case 1:
                ((CrashlyticsCore) this.target).log((String) this.payload);
                return;
            default:
                ((VideoRendererEventListener.EventDispatcher) this.target).renderedFirstFrame(this.payload);
                return;
        }
    }
}
