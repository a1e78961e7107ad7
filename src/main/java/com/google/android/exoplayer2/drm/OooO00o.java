/*
 * Adapts the Consumer callback to DefaultDrmSession.OooO0O0 by casting each accepted object to an
 * EventDispatcher and passing it on.
 */
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.util.Consumer;

public final class OooO00o implements Consumer {
    @Override // com.google.android.exoplayer2.util.Consumer
    public final void accept(Object obj) {
        DefaultDrmSession.OooO0O0((DrmSessionEventListener.EventDispatcher) obj);
    }
}
