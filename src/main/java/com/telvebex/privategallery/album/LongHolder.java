/*
 * Mutable serializable box for one long; toString prints the held value.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;

public final class LongHolder implements Serializable {
    public long value;

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}
