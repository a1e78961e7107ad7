/*
 * Holds selection data in an ArraySet and a HashMap, with a loaded flag that starts false.
 */
package com.telvebex.privategallery.album;

import androidx.collection.ArraySet;

import java.util.HashMap;

public final class SelectionState {

    public final ArraySet selectedItems;

    public final HashMap selectedMap;

    public boolean loaded;

    public SelectionState() {
        this.loaded = false;
        this.selectedItems = new ArraySet();
        this.selectedMap = new HashMap();
    }
}
