/*
 * Value object with final fields for a success flag, an optional MlKitException and a non-null
 * zzlg errors object; equals, hashCode and toString are built from all three fields.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.internal.mlkit_vision_internal_vkp.zzlg;

public final class VkpStatus {
    public final boolean success;
    public final zzlg errors;
    public final MlKitException mlKitException;

    public VkpStatus(boolean isSuccess, MlKitException exception, zzlg errorList) {
        this.success = isSuccess;
        this.mlKitException = exception;
        // Null errors are rejected, so equals, hashCode and toString use the field without a null
        // check; the exception may be null.
        if (errorList == null) throw new NullPointerException("Null errors");
        this.errors = errorList;
    }

    /**
     * Success value with no exception and errors from zzlg.zzj().
     */
    public static VkpStatus createSuccess() {
        return new VkpStatus(true, null, zzlg.zzj());
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof VkpStatus) {
            VkpStatus other = (VkpStatus) o;
            if (this.success == other.success) {
                MlKitException ex = this.mlKitException;
                MlKitException otherEx = other.mlKitException;
                // Two null exceptions count as equal.
                boolean exEquals = ex == null ? otherEx == null : ex.equals(otherEx);
                if (exEquals && this.errors.equals(other.errors)) return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in order with multiplier 1000003, using 1231 for true and 1237 for
        // false as Boolean.hashCode does; a null exception adds 0, so equal objects hash equal.
        int base = (true != this.success ? 1237 : 1231) ^ 1000003;
        base *= 1000003;
        MlKitException ex = this.mlKitException;
        int exHash = (ex == null ? 0 : ex.hashCode());
        return (base ^ exHash) * 1000003 ^ this.errors.hashCode();
    }

    @Override
    public final String toString() {
        // A null exception prints as null through String.valueOf.
        String body = String.valueOf(this.mlKitException);
        String errStr = this.errors.toString();
        StringBuilder sb = new StringBuilder();
        sb.append("VkpStatus{success=");
        sb.append(this.success);
        sb.append(", mlKitException=");
        sb.append(body);
        sb.append(", errors=");
        return CommonHelper.appendTwoStrings(sb, errStr, "}");
    }
}
