package com.telvebex.privategallery.album;

import java.util.Collections;
import java.util.Comparator;

public abstract class ComparatorBase implements Comparator {

    /**
     * Each call wraps Collections.reverseOrder of this comparator in a new SerializableComparator.
     */
    public ComparatorBase reversed() {
        return new SerializableComparator(Collections.reverseOrder(this));
    }

}
