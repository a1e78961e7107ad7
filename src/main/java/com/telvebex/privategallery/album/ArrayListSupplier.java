package com.telvebex.privategallery.album;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements ValueSupplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        MapBuilder.checkNonnegative(2, "expectedValuesPerKey");
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        // Each call returns a new empty list with initial capacity two, so no two keys share a
        // list.
        return new ArrayList(this.expectedValuesPerKey);
    }
}
