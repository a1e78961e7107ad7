/*
 * Read-only list view that passes each element of delegate through converter on every get, without
 * caching, so its size and contents follow the delegate; add and set fall back to AbstractList,
 * which throws UnsupportedOperationException.
 */
package com.telvebex.privategallery.album;

import java.util.AbstractList;
import java.util.List;

public final class ConvertingList extends AbstractList {
    public final List delegate;
    public final Converter converter;

    public ConvertingList(List delegate, Converter converter) {
        this.delegate = delegate;
        this.converter = converter;
    }

    @Override // java.util.AbstractList, java.util.List
    public Object get(int index) {
        return this.converter.convert(this.delegate.get(index));
    }

    @Override // java.util.AbstractCollection
    public int size() {
        return this.delegate.size();
    }
}
