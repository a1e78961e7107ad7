/*
 * Keeps slots in an AtomicReferenceArray indexed from zero, reads past the end as null, and
 * replaces the whole array with a larger copy when a write lands beyond it.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableArray {
    private volatile AtomicReferenceArray<Object> array;

    public GrowableArray(int nSegments) {
        this.array = new AtomicReferenceArray<>(nSegments);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        // The volatile field is read once so that the bounds check and the access use the same
        // array.
        AtomicReferenceArray<Object> current = this.array;
        return index < current.length() ? current.get(index) : null;
    }

    public final void set(int index, Object slot) {
        AtomicReferenceArray<Object> current = this.array;
        int length = current.length();
        if (index < length) {
            current.set(index, slot);
            return;
        }
        // Grow to the larger of index + 1 and twice the current length
        int required = index + 1;
        int doubled = length * 2;
        // For example, with length 4, set(9) gives max(10, 8) = 10 slots and set(4) gives max(5,
        // 8) = 8.
        AtomicReferenceArray<Object> grown = new AtomicReferenceArray<>(required < doubled ? doubled : required);
        for (int i = 0; i < length; ++i) {
            grown.set(i, current.get(i));
        }
        grown.set(index, slot);
        this.array = grown;
    }
}
