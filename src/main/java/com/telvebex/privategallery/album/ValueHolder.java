/*
 * Wraps a single int that is set at construction and never changes.
 */
package com.telvebex.privategallery.album;

public final class ValueHolder {
    public final int value;

    public ValueHolder(int i) {
        this.value = i;
    }
}
