/*
 * Adds a long index field to Cell.
 */
package com.telvebex.privategallery.album;

public final class IndexedCell extends Cell {
  public long index;
}
