/*
 * Holds an item, a flag and a priority, and only the priority takes part in comparisons.
 */
package com.telvebex.privategallery.album;

/**
 * Item ordered by its priority.
 */
public final class SortableItem implements Comparable {
    public final int priority;
    public final ItemOrder item;
    public final boolean flag;

    public SortableItem(TaskQueue queue, int priority, ItemOrder item, boolean flag, boolean removed) {
        this.priority = priority;
        this.item = item;
        this.flag = flag;
    }

    @Override
    public final int compareTo(Object obj) {
        SortableItem other = (SortableItem) obj;

        // For example, priorities 3 and 5 give -2, so the item with 3 sorts first, and equal
        // priorities compare as 0 whatever the items are.
        return priority - other.priority;
    }
}
