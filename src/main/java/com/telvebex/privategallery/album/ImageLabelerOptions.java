/*
 * Immutable value holding one float threshold; equality, hashing and the text form all depend on
 * that float alone.
 */
package com.telvebex.privategallery.album;

public final class ImageLabelerOptions {
    public final float confidenceThreshold;

    public ImageLabelerOptions(float confidenceThreshold) {
        this.confidenceThreshold = confidenceThreshold;
    }

    @Override
    public final boolean equals(Object obj) {
        ImageLabelerOptions imageLabelerOptions;
        if (obj == this) {
            return true;
        }
        // Comparing raw bits instead of using == makes NaN equal to NaN and keeps 0.0f apart from
        // -0.0f, in line with hashCode.
        if ((obj instanceof ImageLabelerOptions)
                && Float.floatToIntBits(this.confidenceThreshold) == Float.floatToIntBits((imageLabelerOptions = (ImageLabelerOptions) obj).confidenceThreshold))
            return true;
        return false;
    }

    @Override
    public final int hashCode() {
        // Built from the same bits that equals compares, so options that are equal always get the
        // same hash.
        return ((1000003 * (Float.floatToIntBits(this.confidenceThreshold) ^ 1000003)) ^ -1) * 1000003;
    }

    @Override
    public final String toString() {
        float f = this.confidenceThreshold;
        StringBuilder sb = new StringBuilder(120);
        sb.append("VkpImageLabelerOptions{confidenceThreshold=");
        sb.append(f);
        // The rest of the text is fixed and is not read from any field.
        sb.append(", maxResultCount=-1, customClassifierLocalModel=null}");
        return sb.toString();
    }
}
