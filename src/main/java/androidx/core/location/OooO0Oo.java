/*
 * Runnable that carries a transport object, an Executor and one GNSS payload, and on run hands all
 * three to the matching static helper of the transport class picked by the selector. The executor
 * is passed through as given, and the payload is cast just before the call.
 */
package androidx.core.location;

import android.location.GnssMeasurementsEvent;
import android.location.GnssStatus;

import java.util.concurrent.Executor;

public final class OooO0Oo implements Runnable {
    public final int OooO0O0;
    public final Object OooO0Oo;
    public final Executor OooO0OO;
    public final Object OooO0o0;

    public OooO0Oo(Object obj, Executor executor, Object obj2, int i) {
        this.OooO0O0 = i;
        this.OooO0Oo = obj;
        this.OooO0OO = executor;
        this.OooO0o0 = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 pairs a GnssMeasurementsTransport with a GnssMeasurementsEvent, 1 pairs a
        // GpsStatusTransport with a GnssStatusCompat, and any other value pairs a
        // PreRGnssStatusTransport with a platform GnssStatus.
        switch (this.OooO0O0) {
            case 0:
                GnssMeasurementsEvent gnssMeasurementsEvent = (GnssMeasurementsEvent) this.OooO0o0;
                LocationManagerCompat.GnssMeasurementsTransport.OooO00o((LocationManagerCompat.GnssMeasurementsTransport) this.OooO0Oo, this.OooO0OO, gnssMeasurementsEvent);
                return;
            case 1:
                GnssStatusCompat gnssStatusCompat = (GnssStatusCompat) this.OooO0o0;
                LocationManagerCompat.GpsStatusTransport.OooO0Oo((LocationManagerCompat.GpsStatusTransport) this.OooO0Oo, this.OooO0OO, gnssStatusCompat);
                return;
            default:
                GnssStatus gnssStatus = (GnssStatus) this.OooO0o0;
                LocationManagerCompat.PreRGnssStatusTransport.OooO0Oo((LocationManagerCompat.PreRGnssStatusTransport) this.OooO0Oo, this.OooO0OO, gnssStatus);
                return;
        }
    }
}
