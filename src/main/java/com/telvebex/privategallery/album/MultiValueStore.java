/*
 * Maps each key to a collection of values, offering a map view, per-key lookup, single-pair insert
 * and removal, and all values.
 */
package com.telvebex.privategallery.album;

import java.util.Collection;
import java.util.Map;

public interface MultiValueStore<K, V> {
  Map<K, Collection<V>> asMap();

  Collection<V> get(Object obj);

  boolean put(K k, V v);

  boolean remove(Object obj, Object obj2);

  Collection<V> values();
}
