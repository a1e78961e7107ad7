package com.telvebex.privategallery.album;

import java.util.ListIterator;

/** A simple interface for visiting {@code ListIterator}s. */
public interface ListIteratorVisitor<E> {
  /**
   * Receives the iterator itself, so implementations may move through it or modify it.
   */
  public void visit(ListIterator<E> iterator);
}
