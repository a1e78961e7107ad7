/*
 * Holds an EventDispatcher, a frame count and a time in milliseconds, and when run passes the
 * count and time to OooO00o if action is 0, or to OooO0o0 otherwise.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int action;
    public final VideoRendererEventListener.EventDispatcher eventDispatcher;
    public final long elapsedMs;
    public final int droppedFrameCount;

    /**
     * Argument order picks the action: int then long gives 0, long then int gives 1. Passing two
     * int arguments matches both constructors and fails to compile as ambiguous.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int droppedFrameCount, long elapsedMs) {
        this.action = 0;
        this.eventDispatcher = eventDispatcher;
        this.droppedFrameCount = droppedFrameCount;
        this.elapsedMs = elapsedMs;
    }

    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long elapsedMs, int droppedFrameCount) {
        this.action = 1;
        this.eventDispatcher = eventDispatcher;
        this.elapsedMs = elapsedMs;
        this.droppedFrameCount = droppedFrameCount;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                VideoRendererEventListener.EventDispatcher.OooO00o(this.eventDispatcher, this.droppedFrameCount, this.elapsedMs);
                return;
            default:
                VideoRendererEventListener.EventDispatcher.OooO0o0(this.eventDispatcher, this.droppedFrameCount, this.elapsedMs);
                return;
        }
    }
}
