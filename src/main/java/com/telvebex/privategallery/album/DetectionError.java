/*
 * Immutable pair of ints, an error space number and an error code, compared, hashed and printed by
 * value.
 */
package com.telvebex.privategallery.album;

public final class DetectionError {

    public final int errorSpaceNumber;

    public final int errorCode;

    public DetectionError(int errorSpaceNumber, int errorCode) {
        this.errorSpaceNumber = errorSpaceNumber;
        this.errorCode = errorCode;
    }

    @Override
    public final boolean equals(Object o) {
        boolean isEqual = false;
        if (o == this) {
            isEqual = true;
        } else if (o instanceof DetectionError) {
            DetectionError detectionError = (DetectionError) o;
            if (this.errorSpaceNumber == detectionError.errorSpaceNumber && this.errorCode == detectionError.errorCode) {
                isEqual = true;
            }
        }
        return isEqual;
    }

    @Override
    public final int hashCode() {
        // Two-field form of the XOR-and-multiply hash used by the other value types, so pairs that
        // are equal hash equally.
        return ((this.errorSpaceNumber ^ 1000003) * 1000003) ^ this.errorCode;
    }

    @Override
    public final String toString() {
        // 61 is the 39 characters of fixed text plus up to 11 characters for each of the two ints.
        return new StringBuilder(61).append("VkpError{errorSpaceNumber=").append(this.errorSpaceNumber).append(", errorCode=").append(this.errorCode).append("}").toString();
    }
}
