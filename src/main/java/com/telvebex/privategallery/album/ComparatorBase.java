package com.telvebex.privategallery.album;

import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {

    /**
     * Each call wraps this comparator in a new ReverseComparator.
     */
    public ComparatorBase reversed() {
        return new ReverseComparator(this);
    }

}
