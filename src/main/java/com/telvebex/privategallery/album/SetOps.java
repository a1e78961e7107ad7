/*
 * Set union helper: plus returns a new LinkedHashSet with the receiver's elements in their order,
 * followed by the elements added from the second set.
 */
package com.telvebex.privategallery.album;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOps extends ComparisonUtils {
    public static LinkedHashSet plus(Set set, Set elements) {
        AppConfig.checkNotNullParameter(set, "<this>");
        AppConfig.checkNotNullParameter(elements, "elements");
        // Capacity is sized for both counts together, for example sizes 3 and 4 give
        // capacityFor(7), so duplicates only leave spare room.
        int capacity = CapacityHelper.capacityFor(set.size() + Integer.valueOf(elements.size()).intValue());
        LinkedHashSet result = new LinkedHashSet(capacity);
        result.addAll(set);
        CollectionHelper.addAllTo(elements, result);
        return result;
    }
}
