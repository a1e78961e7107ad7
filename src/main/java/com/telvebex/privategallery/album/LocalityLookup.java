/*
 * Turns a latitude and longitude into a short place name inside a suspend lambda, using the
 * Android Geocoder with the device's default locale. invoke copies the lambda onto the given
 * continuation and runs the lookup body at once, returning either the name or null. The name
 * prefers the locality, then the administrative area, then the first address line.
 */
package com.telvebex.privategallery.album;

import android.location.Address;
import android.location.Geocoder;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.Locale;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LocalityLookup extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FragmentActivity activity;
    public final double latitude;
    public final double longitude;

    public LocalityLookup(FragmentActivity activity, double d, double d2, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LocalityLookup(this.activity, this.latitude, this.longitude, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call works on a new copy holding the same activity and coordinates.
        LocalityLookup localityLookup = (LocalityLookup) create((CoroutineScope) obj, (Continuation) obj2);
        return localityLookup.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        try {
            // At most one result is requested, since only the first address is used.
            List<Address> fromLocation = new Geocoder(this.activity, Locale.getDefault()).getFromLocation(this.latitude, this.longitude, 1);
            if (fromLocation != null && !fromLocation.isEmpty()) {
                Address address = fromLocation.get(0);
                String locality = address.getLocality();
                // Some results carry no locality, so the broader administrative area is tried
                // next.
                if (locality == null) {
                    locality = address.getAdminArea();
                }
                // With neither field set, the first formatted address line is returned, which may
                // itself be null.
                if (locality == null) {
                    return address.getAddressLine(0);
                }
                return locality;
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
