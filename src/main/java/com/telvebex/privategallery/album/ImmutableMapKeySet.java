/*
 * Key set view that takes its order, iteration and copying from a MapEntryList, and takes
 * membership and size from a MapHelper. The list's length must equal the map's size for the two
 * sides to agree.
 */
package com.telvebex.privategallery.album;

public final class ImmutableMapKeySet extends ImmutableCollection {
    public final transient MapHelper map;
    public final transient MapEntryList list;

    public ImmutableMapKeySet(MapHelper map, MapEntryList list) {
        this.map = map;
        this.list = list;
    }

    @Override
    public final ElementIterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final SpliteratorHelper asList() {
        return this.list;
    }

    @Override
    public final boolean contains(Object obj) {
        // A key is reported present only when the map returns a non-null value for it.
        return this.map.get(obj) != null;
    }

    @Override
    public final int copyIntoArray(Object[] objArr, int i) {
        return this.list.copyIntoArray(objArr, i);
    }

    @Override
    public final boolean isPartialView() {
        // True because the set is a view over the map's storage, not an array of its own.
        return true;
    }

    @Override
    public final int size() {
        return this.map.size;
    }
}
