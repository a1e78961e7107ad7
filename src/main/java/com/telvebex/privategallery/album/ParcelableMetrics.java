/*
 * Holds four ints and a long, and writes them in the SafeParcel format. writeToParcel stores each
 * field under a numbered id inside an object header. CREATOR, a MultiParcelCreator built with code
 * 5, is the parcel creator that rebuilds the object.
 */
package com.telvebex.privategallery.album;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableMetrics extends AbstractSafeParcelable {

    public static final @NonNull Parcelable.Creator<ParcelableMetrics> CREATOR = new MultiParcelCreator(5);

    public final int firstInt;
    public final int fourthInt;
    public final int secondInt;
    public final int thirdInt;
    public final long timeMillis;

    /**
     * The parameter order follows the parcel ids rather than the field order: the long is fourth
     * and fourthInt is last, matching ids 4 and 5.
     */
    public ParcelableMetrics(int i, int i2, int i3, long j, int i4) {
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdInt = i3;
        this.timeMillis = j;
        this.fourthInt = i4;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader;
        // The header is opened before any field is written. finishObjectHeader then records the
        // total size, so a reader knows where this object ends.
        beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.firstInt);
        SafeParcelWriter.writeInt(parcel, 2, this.secondInt);
        SafeParcelWriter.writeInt(parcel, 3, this.thirdInt);
        SafeParcelWriter.writeLong(parcel, 4, this.timeMillis);
        SafeParcelWriter.writeInt(parcel, 5, this.fourthInt);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
