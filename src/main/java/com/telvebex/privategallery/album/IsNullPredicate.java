/*
 * Shared one-argument function object whose invoke returns a boxed Boolean that is true exactly
 * when the argument is null.
 */
package com.telvebex.privategallery.album;

import kotlin.jvm.internal.Lambda;

public final class IsNullPredicate extends Lambda implements Function2 {
   /**
    * Arity 1 matches the single-argument invoke below.
    */
   public static final IsNullPredicate INSTANCE = new IsNullPredicate(1);

   public IsNullPredicate(int arity) {
      super(arity);
   }

   @Override
   public final Object invoke(Object it) {
      return it == null;
   }
}
