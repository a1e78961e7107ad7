/*
 * Runnable that hands a PreRGnssStatusTransport and an Executor to one of two static helpers on
 * that class, chosen by the selector.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class OooOO0 implements Runnable {
    public final int OooO0O0;
    public final Executor OooO0Oo;
    public final LocationManagerCompat.PreRGnssStatusTransport OooO0OO;

    public OooOO0(LocationManagerCompat.PreRGnssStatusTransport preRGnssStatusTransport, Executor executor, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = preRGnssStatusTransport;
        this.OooO0Oo = executor;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 calls OooO00o; every other value, not only 1, calls OooO0OO with the same two
        // arguments.
        switch (this.OooO0O0) {
            case 0:
                LocationManagerCompat.PreRGnssStatusTransport.OooO00o(this.OooO0OO, this.OooO0Oo);
                return;
            default:
                LocationManagerCompat.PreRGnssStatusTransport.OooO0OO(this.OooO0OO, this.OooO0Oo);
                return;
        }
    }
}
