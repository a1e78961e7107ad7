/*
 * Presents an IOComparator as a java.util.Comparator by routing each compare call to one of four
 * static helpers, chosen by an operation code fixed at construction.
 */
package com.telvebex.privategallery.album;

import java.util.Comparator;

import org.apache.commons.io.function.IOComparator;
import org.apache.commons.io.function.IOStream;

public final class IoComparatorAdapter implements Comparator {
   public final int operation;
   public final IOComparator comparator;

   public IoComparatorAdapter(IOComparator comparator, int operation) {
      this.operation = operation;
      this.comparator = comparator;
   }

   @Override
   public final int compare(Object o, Object o2) {
      // Codes 0, 1 and 2 each pick one helper, and any other value, including negatives, falls to
      // the default Oooo00o helper.
      switch (operation) {
         case 0:
            return IOComparator.OooO00o(this.comparator, o, o2);
         case 1:
            return IOStream.OooO(this.comparator, o, o2);
         case 2:
            return IOStream.OooOOOo(this.comparator, o, o2);
         default:
            return IOStream.Oooo00o(this.comparator, o, o2);
      }
   }
}
