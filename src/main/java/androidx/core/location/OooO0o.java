/*
 * Runnable that passes a GpsStatusTransport and an Executor to one of two static helpers on that
 * class: OooO0O0 for selector 0 and OooO00o for any other value.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class OooO0o implements Runnable {
    public final int OooO0O0;
    public final Executor OooO0Oo;
    public final LocationManagerCompat.GpsStatusTransport OooO0OO;

    /**
     * The selector comes last in the argument list but decides which helper runs; the executor is
     * forwarded unchanged.
     */
    public OooO0o(LocationManagerCompat.GpsStatusTransport gpsStatusTransport, Executor executor, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = gpsStatusTransport;
        this.OooO0Oo = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.OooO0O0) {
            case 0:
                LocationManagerCompat.GpsStatusTransport.OooO0O0(this.OooO0OO, this.OooO0Oo);
                return;
            default:
                LocationManagerCompat.GpsStatusTransport.OooO00o(this.OooO0OO, this.OooO0Oo);
                return;
        }
    }
}
