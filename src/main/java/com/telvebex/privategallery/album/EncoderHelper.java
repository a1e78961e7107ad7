/*
 * Static helpers that forward to Google Play services and Firebase encoder classes: writing a
 * timestamp into a Bundle, pulling an IObjectWrapper out of a Parcel, tagged logging, adding sizes
 * to a value that zzapp or zzgyc computes, and building FieldDescriptors that carry an integer
 * property. The methods keep no state and do not call one another, so each can be used alone in
 * any order.
 */
package com.telvebex.privategallery.album;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdt;
import com.google.android.gms.internal.ads.zzgyc;
import com.google.android.gms.internal.mlkit_common.zzbe;
import com.google.android.gms.internal.mlkit_vision_common.zzad;
import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzapp;
import com.google.android.gms.internal.mlkit_vision_label_bundled.zzbv;
import com.google.firebase.encoders.FieldDescriptor;

public abstract class EncoderHelper {
    public static void putCurrentTime(Bundle bundle, String startKey) {
        // Bundle.putLong replaces any value already stored under startKey, so calling this again
        // moves the recorded time forward.
        bundle.putLong(startKey, zzv.zzC().currentTimeMillis());
    }

    public static IObjectWrapper readBinderWrapper(Parcel parcel) {
        // The binder is read before recycle; once recycled, the parcel goes back to the pool and
        // the caller must not read from it again.
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return asInterface;
    }

    public static void logTagged(String detail, String message, String tag) {
        // String.valueOf turns a null detail into the text "null", so concat never gets null;
        // message itself must not be null.
        zzdt.zzf(tag, message.concat(String.valueOf(detail)));
    }

    public static int computeSerializedSize3(int n, int n2, int n3) {
        // Plain int addition on the zzM result, so a very large total wraps around silently
        // instead of failing.
        int n4 = zzapp.zzM(n);
        return n4 + n2 + n3;
    }

    public static int computeSerializedSize4(int n, int n2, int n3, int n4) {
        int n5 = zzapp.zzM(n);
        return n5 + n2 + n3 + n4;
    }

    public static int computeSerializedSizeD(int size1, int size2, int size3) {
        int n4 = zzgyc.zzD(size1);
        return n4 + size2 + size3;
    }

    public static FieldDescriptor describeAdIntField(int fieldNumber, FieldDescriptor.Builder builder) {
        // Sets fieldNumber on a fresh zzad and attaches what zzb returns as a property before
        // building; the two methods below do the same with zzbe and zzbv.
        zzad property = new zzad();
        property.zza(fieldNumber);
        return builder.withProperty(property.zzb()).build();
    }

    public static FieldDescriptor describeCommonIntField(int fieldNumber, FieldDescriptor.Builder builder) {
        zzbe property = new zzbe();
        property.zza(fieldNumber);
        return builder.withProperty(property.zzb()).build();
    }

    public static FieldDescriptor describeBoundedIntField(int i, FieldDescriptor.Builder builder) {
        zzbv property = new zzbv();
        property.zza(i);
        return builder.withProperty(property.zzb()).build();
    }
}
