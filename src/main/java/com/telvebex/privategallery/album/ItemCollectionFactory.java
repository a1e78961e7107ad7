package com.telvebex.privategallery.album;

/**
 * Factory for collections that is itself a collection; each call builds one for the given
 * priority.
 */
public interface ItemCollectionFactory extends ItemCollection {
  ItemCollection create(int priority);
}
