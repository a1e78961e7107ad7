/*
 * Orders objects by their own compareTo through one shared instance, whose toString mirrors
 * Guava's natural ordering.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;
import com.google.common.collect.Ordering;

public final class ComparatorWrapper extends ComparatorBase
  implements Serializable
{
  public static final ComparatorWrapper INSTANCE = new ComparatorWrapper();

  @Override
  public final ComparatorBase reversed()
  {
    // The reversed order wraps Guava's shared Ordering.natural().reverse() and does not wrap this one.
    return new SerializableComparator(Ordering.natural().reverse());
  }

  @Override
  public final int compare(Object paramObject1, Object paramObject2)
  {
    // Casting to Comparable throws ClassCastException for an argument that does not implement it.
    Comparable left = (Comparable)paramObject1;
    Comparable right = (Comparable)paramObject2;
    // The getClass calls throw NullPointerException for a null on either side before compareTo
    // runs.
    left.getClass();
    right.getClass();
    return left.compareTo(right);
  }

  @Override
  public final String toString()
  {
    return "Ordering.natural()";
  }
}
