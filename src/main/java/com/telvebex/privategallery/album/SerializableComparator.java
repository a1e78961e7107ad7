/*
 * A Serializable wrapper that forwards comparison, equality, hash and text to the comparator it
 * holds, so two wrappers behave like their wrapped comparators.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;
import java.util.Comparator;

public final class SerializableComparator extends ComparatorBase implements Serializable {
    public final Comparator comparator;

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        return this.comparator.compare(obj, obj2);
    }

    @Override // java.util.Comparator
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SerializableComparator) {
            // Wrappers are equal when their wrapped comparators are equal by the wrapped
            // comparator's own equals.
            return this.comparator.equals(((SerializableComparator) obj).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    public final String toString() {
        return this.comparator.toString();
    }

    public SerializableComparator(Comparator comparator) {
        // Calling getClass throws NullPointerException for a null comparator, so a null one is
        // rejected here rather than at the first compare.
        comparator.getClass();
        this.comparator = comparator;
    }
}
