/*
 * Runnable that passes a LocationListenerTransport and a String to one of two static helpers on
 * that class: OooO00o for selector 0 and OooO0o0 otherwise.
 */
package androidx.core.location;

public final class OooO0oO implements Runnable {
    public final int OooO0O0;
    public final String OooO0Oo;
    public final LocationManagerCompat.LocationListenerTransport OooO0OO;

    public OooO0oO(LocationManagerCompat.LocationListenerTransport locationListenerTransport, String str, int i) {
        this.OooO0O0 = i;
        this.OooO0OO = locationListenerTransport;
        this.OooO0Oo = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Any selector other than 0 takes the OooO0o0 path, so values beyond 1 behave like 1.
        switch (this.OooO0O0) {
            case 0:
                LocationManagerCompat.LocationListenerTransport.OooO00o(this.OooO0OO, this.OooO0Oo);
                return;
            default:
                LocationManagerCompat.LocationListenerTransport.OooO0o0(this.OooO0OO, this.OooO0Oo);
                return;
        }
    }
}
