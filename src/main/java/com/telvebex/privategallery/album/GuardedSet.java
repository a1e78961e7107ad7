/*
 * Base set whose modifying methods are gated by a mode fixed at construction. In mode 1, add,
 * addAll, clear, remove, removeAll and retainAll all throw UnsupportedOperationException. In mode
 * 0 they all defer to AbstractSet. In any other mode, only removeAll and retainAll throw.
 * Subclasses supply iterator and size, and removeAll in mode 0 chooses between two strategies by
 * comparing sizes.
 */
package com.telvebex.privategallery.album;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class GuardedSet extends AbstractSet {

    public GuardedSet(int i) {
        this.mode = i;
    }

    // 1 = read-only: every modifying call throws
    public final int mode;


    public boolean add(Object obj) {
        switch (this.mode) {
            case 1:
            throw new UnsupportedOperationException();
            default:
            return super.add(obj);
        }
    }

    public boolean addAll(Collection collection) {
        switch (this.mode) {
            case 1:
            throw new UnsupportedOperationException();
            default:
            return super.addAll(collection);
        }
    }

    public void clear() {
        switch (this.mode) {
            case 1:
            throw new UnsupportedOperationException();
            default:
            super.clear();
            return;
        }
    }

    public boolean remove(Object obj) {
        switch (this.mode) {
            case 1:
            throw new UnsupportedOperationException();
            default:
            return super.remove(obj);
        }
    }

    public boolean removeAll(Collection collection) {
        switch (this.mode) {
            case 0:
            // collection.getClass() throws NullPointerException for a null argument before any
            // work is done.
            collection.getClass();
            // An ElementSetCollection is replaced by the set returned from its elementSet().
            if (collection instanceof ElementSetCollection) {
                collection = ((ElementSetCollection) collection).elementSet();
            }
            // When the argument is not a Set, or is no larger than this set, each of its elements
            // is passed to remove(). For example, removing a 2-element list from a 100-element set
            // costs two remove calls.
            if (!(collection instanceof Set) || collection.size() <= size()) {
                boolean removed = false;
                for (Object obj : collection) {
                    removed |= remove(obj);
                }
                return removed;
            }
            // Otherwise the argument is a larger Set, so this set is walked once and matches are
            // removed through the iterator. That iterator must support remove().
            Iterator it = iterator();
            collection.getClass();
            boolean z = false;
            while (it.hasNext()) {
                if (collection.contains(it.next())) {
                    it.remove();
                    z = true;
                }
            }
            return z;
            default:
            throw new UnsupportedOperationException();
        }
    }

    public boolean retainAll(Collection collection) {
        switch (this.mode) {
            case 0:
            collection.getClass();
            return super.retainAll(collection);
            default:
            throw new UnsupportedOperationException();
        }
    }
}
