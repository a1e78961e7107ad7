/*
 * Carries a crop view's settings, frame geometry and output options across a state save as a
 * View.BaseSavedState. writeToParcel writes the superstate and then every field in a fixed order,
 * and the type 0 creator in MultiParcelCreator reads them back in that same order. Adding,
 * removing or reordering a field needs the same change in both places, or later values are read
 * into the wrong fields.
 */
package com.telvebex.privategallery.album;

import android.graphics.Bitmap;
import com.isseiaoki.simplecropview.CropImageView.CropMode;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CropViewState extends View.BaseSavedState {
    /**
     * Type 0 makes the shared creator build this class and its arrays.
     */
    public static final Parcelable.Creator CREATOR = new MultiParcelCreator(0);

    public boolean animated;
    public float angle;
    public CropMode cropMode;
    public Bitmap.CompressFormat compressFormat;
    public float frameBottom;
    public int frameHeight;
    public float frameLeft;
    public float frameRight;
    public float frameTop;
    public int frameWidth;
    public boolean fixedAspect;
    public boolean flipped;
    public int gridColumns;
    public boolean guideShown;
    public GuideVisibility guideVisibility;
    public boolean hasFrame;
    public GuideVisibility handleVisibility;
    public int marginLeft;
    public int marginRight;
    public int marginTop;
    public int maxWidth;
    public int minHeight;
    public int minWidth;
    public int outputFormatIndex;
    public int outputHeight;
    public Uri outputUri;
    public int outputWidth;
    public int overlayColor;
    public int paddingBottom;
    public int paddingLeft;
    public int paddingRight;
    public int rotation;
    public float scrollX;
    public float scrollY;
    public boolean saveToFile;
    public int saveQuality;
    public Uri sourceUri;

    /**
     * Booleans are written as 1 or 0 ints, the enums and the compress format as Serializable, and
     * the two Uris as Parcelables with the same flags. A null Uri or enum is written as null and
     * read back as null.
     */
    @Override // android.view.View.BaseSavedState, android.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeSerializable(this.cropMode);
        parcel.writeInt(this.outputWidth);
        parcel.writeInt(this.outputHeight);
        parcel.writeInt(this.maxWidth);
        parcel.writeSerializable(this.guideVisibility);
        parcel.writeSerializable(this.handleVisibility);
        parcel.writeInt(this.fixedAspect ? 1 : 0);
        parcel.writeInt(this.guideShown ? 1 : 0);
        parcel.writeInt(this.minWidth);
        parcel.writeInt(this.minHeight);
        parcel.writeFloat(this.frameLeft);
        parcel.writeFloat(this.frameTop);
        parcel.writeFloat(this.frameRight);
        parcel.writeFloat(this.frameBottom);
        parcel.writeFloat(this.angle);
        parcel.writeInt(this.flipped ? 1 : 0);
        parcel.writeInt(this.rotation);
        parcel.writeInt(this.gridColumns);
        parcel.writeFloat(this.scrollY);
        parcel.writeFloat(this.scrollX);
        parcel.writeInt(this.saveToFile ? 1 : 0);
        parcel.writeInt(this.saveQuality);
        parcel.writeInt(this.outputFormatIndex);
        parcel.writeParcelable(this.sourceUri, i);
        parcel.writeParcelable(this.outputUri, i);
        parcel.writeSerializable(this.compressFormat);
        parcel.writeInt(this.frameWidth);
        parcel.writeInt(this.hasFrame ? 1 : 0);
        parcel.writeInt(this.frameHeight);
        parcel.writeInt(this.overlayColor);
        parcel.writeInt(this.marginLeft);
        parcel.writeInt(this.marginRight);
        parcel.writeInt(this.animated ? 1 : 0);
        parcel.writeInt(this.marginTop);
        parcel.writeInt(this.paddingLeft);
        parcel.writeInt(this.paddingRight);
        parcel.writeInt(this.paddingBottom);
    }

    /**
     * Only restores the superstate; the creator fills the fields afterwards, so until then they
     * hold Java defaults.
     */
    public CropViewState(Parcel parcel) {
        super(parcel);
    }

    /**
     * Wraps the given superstate; every field starts at its Java default and must be set before
     * writeToParcel runs.
     */
    public CropViewState(Parcelable parcelable) {
        super(parcelable);
    }
}
