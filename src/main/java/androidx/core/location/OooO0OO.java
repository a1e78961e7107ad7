/*
 * Runnable that delivers a location result through one of three static helpers on
 * LocationManagerCompat's nested listener classes, chosen by the selector.
 */
package androidx.core.location;

import android.location.Location;

import androidx.core.util.Consumer;

import java.util.List;

public final class OooO0OO implements Runnable {
    public final int OooO0O0;
    public final Object OooO0OO;
    public final Object OooO0Oo;

    public OooO0OO(int i, Object obj, Object obj2) {
        this.OooO0O0 = i;
        this.OooO0OO = obj;
        this.OooO0Oo = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Selector 0 expects a Consumer and a Location, 1 expects a LocationListenerTransport and
        // a List, and any other value expects a LocationListenerTransport and a single Location.
        // The casts fail at run time if the stored pair does not match the selector.
        switch (this.OooO0O0) {
            case 0:
                LocationManagerCompat.CancellableLocationListener.OooO0O0((Consumer) this.OooO0OO, (Location) this.OooO0Oo);
                return;
            case 1:
                LocationManagerCompat.LocationListenerTransport.OooO0Oo((LocationManagerCompat.LocationListenerTransport) this.OooO0OO, (List) this.OooO0Oo);
                return;
            default:
                LocationManagerCompat.LocationListenerTransport.OooO0OO((LocationManagerCompat.LocationListenerTransport) this.OooO0OO, (Location) this.OooO0Oo);
                return;
        }
    }
}
