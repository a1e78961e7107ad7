/*
 * Runnable that forwards a transport object, an Executor and an int to a static helper of one of
 * three transport classes, picked by the selector.
 */
package androidx.core.location;

import java.util.concurrent.Executor;

public final class OooO0o0 implements Runnable {
    public final int OooO0O0;
    public final int OooO0Oo;
    public final Object OooO0o0;
    public final Executor OooO0OO;

    /**
     * The first int is the value forwarded to the helper; the second, i2, is the selector.
     */
    public OooO0o0(Object obj, Executor executor, int i, int i2) {
        this.OooO0O0 = i2;
        this.OooO0o0 = obj;
        this.OooO0OO = executor;
        this.OooO0Oo = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 casts the target to GnssMeasurementsTransport, 1 casts it to
        // GpsStatusTransport, and any other value casts it to PreRGnssStatusTransport; a target of
        // the wrong type throws ClassCastException.
        switch (this.OooO0O0) {
            case 0:
                int i = this.OooO0Oo;
                LocationManagerCompat.GnssMeasurementsTransport.OooO0O0((LocationManagerCompat.GnssMeasurementsTransport) this.OooO0o0, this.OooO0OO, i);
                return;
            case 1:
                int i2 = this.OooO0Oo;
                LocationManagerCompat.GpsStatusTransport.OooO0OO((LocationManagerCompat.GpsStatusTransport) this.OooO0o0, this.OooO0OO, i2);
                return;
            default:
                int i3 = this.OooO0Oo;
                LocationManagerCompat.PreRGnssStatusTransport.OooO0O0((LocationManagerCompat.PreRGnssStatusTransport) this.OooO0o0, this.OooO0OO, i3);
                return;
        }
    }
}
