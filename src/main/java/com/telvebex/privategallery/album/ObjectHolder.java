/*
 * Mutable serializable box for one object; toString prints the value, or "null".
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {
    public Object value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
