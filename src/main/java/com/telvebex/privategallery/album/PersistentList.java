/*
 * Random-access List that can copy itself into a mutable list with a given capacity.
 */
package com.telvebex.privategallery.album;

import java.util.List;
import java.util.RandomAccess;

public interface PersistentList extends List, RandomAccess {
    PersistentList mutableCopyWithCapacity(int capacity);
}
