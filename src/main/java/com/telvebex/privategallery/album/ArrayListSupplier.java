/*
 * Supplies a new, empty ArrayList on each get call, each created with an initial capacity of two,
 * the per-key size fixed and checked non-negative in the constructor.
 */
package com.telvebex.privategallery.album;

import com.google.common.base.Preconditions;

import java.io.Serializable;
import java.util.ArrayList;

public final class ArrayListSupplier implements ValueSupplier, Serializable {
    public final int expectedValuesPerKey;

    public ArrayListSupplier() {
        Preconditions.checkArgument(2 >= 0, "expectedValuesPerKey cannot be negative but was: %s", 2);
        this.expectedValuesPerKey = 2;
    }

    @Override
    public final Object get() {
        return new ArrayList(this.expectedValuesPerKey);
    }
}
