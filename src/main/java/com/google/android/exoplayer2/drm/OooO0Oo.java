/*
 * Runs one of two DefaultDrmSessionManager helpers when executed. The int tag fixed at
 * construction chooses the helper, and the stored object is cast to the type that helper expects.
 */
package com.google.android.exoplayer2.drm;

public final class OooO0Oo implements Runnable {
    public final int OooO0O0;
    public final Object OooO0OO;

    public OooO0Oo(Object obj, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                DefaultDrmSessionManager.PreacquiredSessionReference.OooO0O0((DefaultDrmSessionManager.PreacquiredSessionReference) this.OooO0OO);
                return;
            // Any tag other than 0 takes this branch, so the object must then be a
            // DefaultDrmSession or the cast throws ClassCastException.
            default:
                DefaultDrmSessionManager.ReferenceCountListenerImpl.OooO00o((DefaultDrmSession) this.OooO0OO);
                return;
        }
    }
}
