/*
 * Fixed-size random-access list view over a MediaItem2 array. size and get read the array
 * directly. contains, indexOf and lastIndexOf pass only MediaItem2 arguments to the base class and
 * answer false or -1 for any other object.
 */
package com.telvebex.privategallery.album;

import java.util.RandomAccess;

public final class ObjectItemList extends AbstractObjectList implements RandomAccess {

    public final MediaItem2[] items;
    public final int[] indices;

    public ObjectItemList(MediaItem2[] items, int[] indices) {
        this.items = items;
        this.indices = indices;
    }

    @Override
    public final int size() {
        // The indices array plays no part in the size or in get.
        return this.items.length;
    }

    @Override
    public final boolean contains(Object element) {
        return element instanceof MediaItem2
            && super.contains((MediaItem2) element);
    }

    @Override
    public final Object get(int index) {
        return this.items[index];
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof MediaItem2
            ? super.indexOf((MediaItem2) element)
            : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof MediaItem2
            ? super.lastIndexOf((MediaItem2) element)
            : -1;
    }
}
