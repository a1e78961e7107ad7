package com.telvebex.privategallery.album;

/**
 * Shared comparators for sorting by name and by date.
 */
public final class SortOrderHolder {

    public static final SortComparator2 sortByName = new SortComparator2(23);
    public static final SortComparatorAlt sortByDate = new SortComparatorAlt(24);
}
