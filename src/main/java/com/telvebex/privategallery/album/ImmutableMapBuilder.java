/*
 * Collects key-value pairs into one flat array, each key at an even index with its value right
 * after it, then hands the array to MapHelper.create. An error recorded before or during creation
 * is thrown instead of returning the map.
 */
package com.telvebex.privategallery.album;

import java.util.Arrays;

public final class ImmutableMapBuilder {
    public DeferredError error;
    public Object[] keyValues;
    public int size;

    public ImmutableMapBuilder(int i) {
        // Room for i pairs needs 2*i slots; for example, 4 pairs gives 8.
        this.keyValues = new Object[i * 2];
        this.size = 0;
    }

    public final MapHelper build() {
        DeferredError deferredError = this.error;
        if (deferredError != null) {
            throw deferredError.exception();
        }
        MapHelper map = MapHelper.create(this.size, this.keyValues, this);
        DeferredError deferredError2 = this.error;
        if (deferredError2 == null) {
            return map;
        }
        throw deferredError2.exception();
    }

    public final void put(Object obj, Object obj2) {
        // Slots needed once this pair is added; with size 3 that is 8, so an array of length 6
        // grows.
        int i = (this.size + 1) * 2;
        Object[] objArr = this.keyValues;
        if (i > objArr.length) {
            this.keyValues = Arrays.copyOf(objArr, CapacityUtils.expandedCapacity(objArr.length, i));
        }
        MapBuilder.checkEntryNotNull(obj, obj2);
        Object[] objArr2 = this.keyValues;
        int i2 = this.size;
        int i3 = i2 * 2;
        objArr2[i3] = obj;
        objArr2[i3 + 1] = obj2;
        this.size = i2 + 1;
    }
}
