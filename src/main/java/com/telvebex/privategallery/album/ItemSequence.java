/*
 * Iterable wrapper around an ItemSource; each iterator() call builds a new ItemIterator that reads
 * from the same stored source.
 */
package com.telvebex.privategallery.album;

import java.util.Iterator;

public final class ItemSequence implements Iterable<Object>, ResultMapper {
   public final ItemSource source;

   public ItemSequence(ItemSource src) {
      super();
      this.source = src;
   }

   @Override
   public final Iterator<Object> iterator() {
      return (Iterator<Object>)(new ItemIterator(this.source));
   }
}
