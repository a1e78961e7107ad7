/*
 * Packs three objects and a tag into a Runnable that, when run, calls either
 * RtpDataLoadable.OooO00o or RtspMessageChannel.Sender.OooO0O0. The middle value is held as
 * Serializable, a type that both String and byte[] satisfy, and run() casts it back to the type
 * its branch needs.
 */
package com.google.android.exoplayer2.source.rtsp;

import java.io.Serializable;
import java.util.List;

public final class OooO00o implements Runnable {
    public final int OooO0O0;
    public final Object OooO0OO;
    public final Serializable OooO0Oo;
    public final Object OooO0o0;

    /**
     * Tag 0 expects a RtpDataLoadable, a String and a RtpDataChannel, in that order. Any other tag
     * expects a Sender, a byte[] and a List.
     */
    public OooO00o(Object obj, Serializable serializable, Object obj3, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = obj;
        this.OooO0Oo = serializable;
        this.OooO0o0 = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                RtpDataChannel rtpDataChannel = (RtpDataChannel) this.OooO0o0;
                RtpDataLoadable.OooO00o((RtpDataLoadable) this.OooO0OO, (String) this.OooO0Oo, rtpDataChannel);
                return;
            default:
                List list = (List) this.OooO0o0;
                RtspMessageChannel.Sender.OooO0O0((RtspMessageChannel.Sender) this.OooO0OO, (byte[]) this.OooO0Oo, list);
                return;
        }
    }
}
