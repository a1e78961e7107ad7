/*
 * Holds one detection as an immutable value: a bounding rectangle, an optional tracking id and a
 * labels collection of type zzlc. equals, hashCode and toString cover all three fields, with null
 * handling only for the tracking id.
 */
package com.telvebex.privategallery.album;

import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzlc;

public final class DetectedObject {

    @NonNull
    public final Rect boundingBox;

    /**
     * Null when there is no tracking id; equals treats two nulls as equal and hashCode maps null
     * to 0.
     */
    @Nullable
    public final Integer trackingId;

    @NonNull
    public final zzlc labels;

    public DetectedObject(@NonNull Rect boundingBox, @Nullable Integer trackingId, @NonNull zzlc labels) {
        this.boundingBox = boundingBox;
        this.trackingId = trackingId;
        // Rejects null labels with a NullPointerException; boundingBox gets no such check.
        if (labels != null) {
            this.labels = labels;
        } else {
            throw new NullPointerException("Null labels");
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual = false;
        if (o == this) {
            isEqual = true;
        } else if (o instanceof DetectedObject) {
            DetectedObject object = (DetectedObject) o;
            if (this.boundingBox.equals(object.boundingBox)) {
                Integer num = this.trackingId;
                Integer num2 = object.trackingId;
                if (num == null ? num2 == null : num.equals(num2)) {
                    if (this.labels.equals(object.labels)) {
                        isEqual = true;
                    }
                }
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int i;
        // Each field is XORed in and then multiplied by 1000003, so the order of fields changes
        // the result.
        int hashCode = (this.boundingBox.hashCode() ^ 1000003) * 1000003;
        Integer num = this.trackingId;
        if (num == null) {
            i = 0;
        } else {
            i = num.hashCode();
        }
        return (((hashCode ^ i) * 1000003) ^ this.labels.hashCode());
    }

    @Override
    public final String toString() {
        String obj = this.boundingBox.toString();
        String valueOf = String.valueOf(this.trackingId);
        String obj2 = this.labels.toString();
        // 53 is the exact length of the fixed text around the three values, so the builder is
        // sized up front and needs no growth.
        StringBuilder sb = new StringBuilder(obj2.length() + valueOf.length() + obj.length() + 53);
        CommonHelper.appendFourStrings(sb, "VkpDetectedObject{boundingBox=", obj, ", trackingId=", valueOf);
        return CommonHelper.appendThreeStrings(sb, ", labels=", obj2, "}");
    }

}
