/*
 * Random source that takes its numbers from the calling thread's ThreadLocalRandom, both for
 * ranged ints and as a Random instance.
 */
package com.telvebex.privategallery.album;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomBase {
   @Override
   public final int nextInt2(int from, int until) {
      return ThreadLocalRandom.current().nextInt(from, until);
   }

   @Override
   public final Random getRandom() {
      ThreadLocalRandom random = ThreadLocalRandom.current();
      AppConfig.checkNotNullExpressionValue(random, "current(...)");
      return random;
   }
}
