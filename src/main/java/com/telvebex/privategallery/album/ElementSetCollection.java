/*
 * A collection that can also present its distinct elements as a set.
 */
package com.telvebex.privategallery.album;

import java.util.Collection;
import java.util.Set;

public interface ElementSetCollection<E> extends Collection<E> {
    Set<E> elementSet();
}
