/*
 * Runnable that delivers one load event, made of info and data, to a single listener by calling
 * one of three static dispatcher methods chosen by kind.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

public final class LoadEventTask implements Runnable {
    public final MediaSourceEventListener.EventDispatcher dispatcher;
    public final MediaLoadData data;
    public final LoadEventInfo info;
    public final MediaSourceEventListener listener;
    public final int kind;

    public LoadEventTask(MediaSourceEventListener.EventDispatcher eventDispatcher, MediaSourceEventListener mediaSourceEventListener, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, int n) {
        this.kind = n;
        this.dispatcher = eventDispatcher;
        this.listener = mediaSourceEventListener;
        this.info = loadEventInfo;
        this.data = mediaLoadData;
    }

    
    @Override
    public final void run() {
        // Kind 1 takes its own branch, and kind 0 falls through its empty case to the call after
        // the switch. Any other kind takes the default branch, so for example kind 2 behaves
        // differently from both 0 and 1.
        switch (this.kind) {
            default: {
                MediaSourceEventListener.EventDispatcher.OooO00o(this.dispatcher, this.listener, this.info, this.data);
                return;
            }
            case 1: {
                MediaSourceEventListener.EventDispatcher.OooO0OO(this.dispatcher, this.listener, this.info, this.data);
                return;
            }
            case 0: 
        }
        MediaSourceEventListener.EventDispatcher.OooO0o(this.dispatcher, this.listener, this.info, this.data);
    }
}
