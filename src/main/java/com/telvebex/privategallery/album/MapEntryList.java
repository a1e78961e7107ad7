/*
 * Read-only list view over every second slot of a shared array, starting at offset. With offset 1,
 * get(2) reads array[5].
 */
package com.telvebex.privategallery.album;

import java.util.Objects;

public final class MapEntryList extends SpliteratorHelper {
    public final transient Object[] array;
    public final transient int offset;
    public final transient int length;

    public MapEntryList(Object[] objArr, int i, int i2) {
        this.array = objArr;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final Object get(int i) {
        // Checks the index against the logical length, not the array length, before the stride-2
        // read.
        AppPrefs.checkElementIndex(i, this.length);
        Object obj = this.array[(i * 2) + this.offset];
        // A null slot throws NullPointerException instead of being returned as a member.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
