/*
 * Sequence that can also produce another Sequence for a given priority.
 */
package com.telvebex.privategallery.album;

import kotlin.sequences.Sequence;

public interface ItemCollectionFactory extends Sequence {
  Sequence create(int priority);
}
