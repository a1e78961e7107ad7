/*
 * A read-only live view over two sets that acts as their union in mode 0 and their intersection
 * otherwise. Each answer is recomputed from the backing sets on every call. The superclass is
 * built in mode 1, so every modifying call throws, and changes must go to the backing sets.
 * Iteration is delegated to UnionIterator or IntersectionIterator, which read first and second
 * from this object.
 */
package com.telvebex.privategallery.album;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CombinedSet extends GuardedSet {
    public final Set<Object> first;
    public final Set second;

    public CombinedSet(Set set, Set set2, int i) {
        super(1);
        this.mode2 = i;
        this.first = set;
        this.second = set2;
    }

    // 0 = union of both sets, any other value = their intersection
    public final int mode2;


    @Override
    public final boolean contains(Object obj) {
        switch (this.mode2) {
            case 0:
            return this.first.contains(obj) || this.second.contains(obj);
            default:
            return this.first.contains(obj) && this.second.contains(obj);
        }
    }

    /**
     * Only mode 1 takes the shortcut of requiring every element in both sets. Other modes use
     * AbstractCollection.containsAll, which checks contains for each element.
     */
    public boolean containsAll(Collection collection) {
        switch (this.mode2) {
            case 1:
            return this.first.containsAll(collection) && this.second.containsAll(collection);
            default:
            return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.mode2) {
            case 0:
            return this.first.isEmpty() && this.second.isEmpty();
            default:
            // An intersection is empty exactly when the two sets share no element.
            return Collections.disjoint(this.second, this.first);
        }
    }

    public final Iterator iterator() {
        switch (this.mode2) {
            case 0:
            return new UnionIterator(this);
            default:
            return new IntersectionIterator(this);
        }
    }

    public final int size() {
        switch (this.mode2) {
            case 0:
            Set set = this.first;
            // The union size is the size of first plus each element of second that is missing from
            // first. For example, {a,b} and {b,c} give 2 + 1 = 3.
            int size = set.size();
            Iterator<Object> it = this.second.iterator();
            while (it.hasNext()) {
                if (!set.contains(it.next())) {
                    size++;
                }
            }
            return size;
            default:
            // The intersection size counts the elements of first that are also in second, so each
            // call walks all of first.
            Iterator<Object> it2 = this.first.iterator();
            int size2 = 0;
            while (it2.hasNext()) {
                if (this.second.contains(it2.next())) {
                    size2++;
                }
            }
            return size2;
        }
    }
}
