/*
 * Rebuilds Parcelable objects of two types behind one Creator class. Type 0 reads a CropViewState
 * field by field, in the exact order that CropViewState.writeToParcel writes them. Any other type
 * walks a SafeParcelable object, collects up to five numbered fields and builds a
 * ParcelableMetrics from them. newArray follows the same split by type.
 */
package com.telvebex.privategallery.album;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.isseiaoki.simplecropview.CropImageView.CropMode;


// Creator shared by several Parcelable types; type selects which one is built.
public final class MultiParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once at construction; CropViewState.CREATOR passes 0.
     */
    public final int type;

    /**
     * Type 0 builds a CropViewState. Any other value parses a ParcelableMetrics in SafeParcelable
     * format.
     */
    public MultiParcelCreator(int i) {
        this.type = i;
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // These locals keep Java defaults: z and z2 become true only when their ints read nonzero,
        // and firstValue stays 0 if field 1 is absent.
        boolean z = false;
        boolean z2 = false;
        int firstValue = 0;
        switch (this.type) {
            case 0:
                // The constructor consumes the superstate first, so the reads below start right
                // after it.
                CropViewState cropViewState = new CropViewState(parcel);
                cropViewState.cropMode = (CropMode) parcel.readSerializable();
                cropViewState.outputWidth = parcel.readInt();
                cropViewState.outputHeight = parcel.readInt();
                cropViewState.maxWidth = parcel.readInt();
                cropViewState.guideVisibility = (GuideVisibility) parcel.readSerializable();
                cropViewState.handleVisibility = (GuideVisibility) parcel.readSerializable();
                cropViewState.fixedAspect = parcel.readInt() != 0;
                if (parcel.readInt() != 0) {
                    z = true;
                }
                cropViewState.guideShown = z;
                cropViewState.minWidth = parcel.readInt();
                cropViewState.minHeight = parcel.readInt();
                cropViewState.frameLeft = parcel.readFloat();
                cropViewState.frameTop = parcel.readFloat();
                cropViewState.frameRight = parcel.readFloat();
                cropViewState.frameBottom = parcel.readFloat();
                cropViewState.angle = parcel.readFloat();
                cropViewState.flipped = parcel.readInt() != 0;
                cropViewState.rotation = parcel.readInt();
                cropViewState.gridColumns = parcel.readInt();
                cropViewState.scrollY = parcel.readFloat();
                cropViewState.scrollX = parcel.readFloat();
                cropViewState.saveToFile = parcel.readInt() != 0;
                cropViewState.saveQuality = parcel.readInt();
                cropViewState.outputFormatIndex = parcel.readInt();
                // Uri's class loader is passed so the Uri can be unparceled; a null written for an
                // absent Uri reads back as null.
                cropViewState.sourceUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                cropViewState.outputUri = (Uri) parcel.readParcelable(Uri.class.getClassLoader());
                cropViewState.compressFormat = (Bitmap.CompressFormat) parcel.readSerializable();
                cropViewState.frameWidth = parcel.readInt();
                cropViewState.hasFrame = parcel.readInt() != 0;
                cropViewState.frameHeight = parcel.readInt();
                cropViewState.overlayColor = parcel.readInt();
                cropViewState.marginLeft = parcel.readInt();
                cropViewState.marginRight = parcel.readInt();
                if (parcel.readInt() != 0) {
                    z2 = true;
                }
                cropViewState.animated = z2;
                cropViewState.marginTop = parcel.readInt();
                cropViewState.paddingLeft = parcel.readInt();
                cropViewState.paddingRight = parcel.readInt();
                cropViewState.paddingBottom = parcel.readInt();
                return cropViewState;
            default:
                // Reads the object header and returns the parcel position where this object ends,
                // which bounds the loop below.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                // Any field missing from the parcel stays 0.
                int thirdValue = 0;
                int fifthValue = 0;
                long longValue = 0;
                int secondValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int fieldId = SafeParcelReader.getFieldId(header);
                    // Ids 1, 2, 3 and 5 are ints and id 4 is a long. Any other id is skipped by
                    // its declared size, and a repeated id keeps the last value read. For example,
                    // fields 2=7 and 4=100 with nothing else give ParcelableMetrics(0, 7, 0, 100,
                    // 0).
                    if (fieldId != 1) {
                        if (fieldId == 2) {
                            secondValue = SafeParcelReader.readInt(parcel, header);
                        } else if (fieldId == 3) {
                            thirdValue = SafeParcelReader.readInt(parcel, header);
                        } else if (fieldId == 4) {
                            longValue = SafeParcelReader.readLong(parcel, header);
                        } else if (fieldId != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            fifthValue = SafeParcelReader.readInt(parcel, header);
                        }
                    } else {
                        firstValue = SafeParcelReader.readInt(parcel, header);
                    }
                }
                // Throws if the parcel position is not exactly at end, for example after a field
                // overran its declared size.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // The argument order follows the field ids, so the long from id 4 comes before the
                // int from id 5.
                return new ParcelableMetrics(firstValue, secondValue, thirdValue, longValue, fifthValue);
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // The returned arrays hold no elements yet; every slot is null until it is filled.
        switch (this.type) {
            case 0:
                return new CropViewState[i];
            default:
                return new ParcelableMetrics[i];
        }
    }
}
