/*
 * Immutable result record that combines a status, detected objects, image labels, a cold-call flag
 * and an optional acceleration flag. The constructor rejects null for the two collections but
 * stores status and accelerated unchecked. equals, hashCode and toString use all five fields; a
 * null accelerated equals only another null and hashes as 0.
 */
package com.telvebex.privategallery.album;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzlc;

public final class DetectionResults {

    @NonNull
    public final VkpStatus status;

    @NonNull
    public final zzlc detectedObjects;

    @NonNull
    public final zzlc imageLabels;

    public final boolean fromColdCall;

    /**
     * Null means the acceleration state is absent; it is not the same as false in equals.
     */
    @Nullable
    public final Boolean accelerated;

    public DetectionResults(@NonNull VkpStatus status, @NonNull zzlc detectedObjects, @NonNull zzlc imageLabels, boolean fromColdCall, @Nullable Boolean accelerated) {
        this.status = status;
        // The checks are nested, so a null detectedObjects throws before imageLabels is examined,
        // and no field after status is assigned unless both pass.
        if (detectedObjects != null) {
            this.detectedObjects = detectedObjects;
            if (imageLabels != null) {
                this.imageLabels = imageLabels;
                this.fromColdCall = fromColdCall;
                this.accelerated = accelerated;
                return;
            }
            throw new NullPointerException("Null getImageLabels");
        }
        throw new NullPointerException("Null getDetectedObjects");
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual = false;
        if (o == this) {
            isEqual = true;
        } else if (o instanceof DetectionResults) {
            DetectionResults results = (DetectionResults) o;
            if (this.status.equals(results.status) && this.detectedObjects.equals(results.detectedObjects) && this.imageLabels.equals(results.imageLabels) && this.fromColdCall == results.fromColdCall) {
                Boolean bool = results.accelerated;
                Boolean bool2 = this.accelerated;
                if (bool2 == null ? bool == null : bool2.equals(bool)) {
                    isEqual = true;
                }
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        int i;
        // The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode gives, matching how the boxed accelerated flag is hashed below.
        int hashCode = ((((((this.status.hashCode() ^ 1000003) * 1000003) ^ this.detectedObjects.hashCode()) * 1000003) ^ this.imageLabels.hashCode()) * 1000003) ^ (!this.fromColdCall ? 1237 : 1231);
        Boolean bool = this.accelerated;
        if (bool == null) {
            i = 0;
        } else {
            i = bool.hashCode();
        }
        return (hashCode * 1000003) ^ i;
    }

    @Override
    public final String toString() {
        String obj = this.status.toString();
        String obj2 = this.detectedObjects.toString();
        String obj3 = this.imageLabels.toString();
        String valueOf = String.valueOf(this.accelerated);
        // 98 is the 93 characters of fixed text plus 5 for the longest printed boolean, "false".
        StringBuilder sb = new StringBuilder(obj3.length() + obj2.length() + obj.length() + 98 + valueOf.length());
        AnalyticsLogger.appendFourStrings(sb, "VkpResults{getStatus=", obj, ", getDetectedObjects=", obj2);
        return sb.append(", getImageLabels=").append(obj3).append(", isFromColdCall=").append(this.fromColdCall).append(", isAccelerated=").append(valueOf).append("}").toString();
    }

}
