/*
 * One object implements two listener interfaces. Each method forwards to a static helper with the
 * held object cast to that helper's owner: RtspMediaSource for source-info refreshes and
 * RtspMediaPeriod.RtpLoadInfo for ready transports.
 */
package com.google.android.exoplayer2.source.rtsp;

public final class OooO0o0 implements RtpDataLoadable.EventListener, RtspMediaPeriod.Listener {
    public final Object OooO00o;

    /**
     * Only the method matching the held object's type works; calling the other throws
     * ClassCastException.
     */
    public OooO0o0(Object obj) {
        this.OooO00o = obj;
    }

    @Override
    public void onSourceInfoRefreshed(RtspSessionTiming timing) {
        RtspMediaSource.OooO00o((RtspMediaSource) this.OooO00o, timing);
    }

    @Override
    public void onTransportReady(String transport, RtpDataChannel dataChannel) {
        RtspMediaPeriod.RtpLoadInfo.OooO00o((RtspMediaPeriod.RtpLoadInfo) this.OooO00o, transport, dataChannel);
    }
}
