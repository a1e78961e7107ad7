/*
 * Value base class whose equality depends on the runtime class and the float copied from
 * FloatSource. Float.compare makes NaN equal to NaN and 0.0f differ from -0.0f, which matches
 * hashCode's use of the boxed float.
 */
package com.telvebex.privategallery.album;

import com.google.android.gms.common.internal.Objects;

public abstract class FloatValue {
    public final float value;

    public FloatValue(FloatSource metadata) {
        this.value = metadata.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hashCode(getClass(), Float.valueOf(this.value), null);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FloatValue)) {
            return false;
        }
        FloatValue floatValue = (FloatValue) obj;
        return getClass().equals(floatValue.getClass()) && Float.compare(this.value, floatValue.value) == 0 && Objects.equal(null, null);
    }
}
