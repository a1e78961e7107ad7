/*
 * Set whose elements are the keys of a MapBuilder, with every read and write delegated to that
 * map. Single-element add, remove and clear call the map directly. addAll, removeAll and retainAll
 * run checkIsMutable once and then use the base-class element loops, which call back into these
 * overrides. EMPTY wraps the shared MapBuilder.EMPTY.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class ReadOnlyMutableSet extends MutableSetBase implements Serializable {
    public static final ReadOnlyMutableSet EMPTY;
    public final MapBuilder backing;

    static {
        // EMPTY shares MapBuilder.EMPTY, so it follows whatever mutability rules that map has.
        EMPTY = new ReadOnlyMutableSet(MapBuilder.EMPTY);
    }

    public ReadOnlyMutableSet(MapBuilder backing) {
        super();
        AppConfig.checkNotNullParameter(backing, "backing");
        this.backing = backing;
    }
    public ReadOnlyMutableSet() {
        this(new MapBuilder());
    }
    @Override
    public final int getSize() {
        return this.backing.size;
    }

    @Override
    public final boolean add(Object element) {
        // add reports true when addKey returns an index of zero or more and false for a negative
        // result.
        return this.backing.addKey(element) >= 0;
    }

    @Override
    public final boolean addAll(Collection elements) {
        AppConfig.checkNotNullParameter(elements, "elements");
        // The check runs once before the loop, even when elements is empty.
        this.backing.checkIsMutable();
        return super.addAll(elements);
    }

    @Override
    public final void clear() {
        this.backing.clear();
    }

    @Override
    public final boolean contains(Object element) {
        return this.backing.containsKey(element);
    }

    @Override
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        MapBuilder mapBuilder = this.backing;
        // Each call creates a new KeysIterator over the backing map.
        return new KeysIterator(mapBuilder, 1);
    }

    @Override
    public final boolean remove(Object element) {
        MapBuilder mapBuilder = this.backing;
        mapBuilder.checkIsMutable();
        // A negative index means the element is absent, so remove returns false and changes
        // nothing; otherwise the key at that index is removed.
        int indexOfKey = mapBuilder.indexOfKey(element);
        if (indexOfKey < 0) {
            return false;
        }
        mapBuilder.removeKeyAt(indexOfKey);
        return true;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        AppConfig.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.removeAll(elements);
    }

    @Override
    public final boolean retainAll(Collection elements) {
        AppConfig.checkNotNullParameter(elements, "elements");
        this.backing.checkIsMutable();
        return super.retainAll(elements);
    }
}
