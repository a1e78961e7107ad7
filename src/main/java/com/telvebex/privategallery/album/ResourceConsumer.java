/*
 * Runs one fixed action on each consumed object. Mode 0 makes a FileAlterationObserver check for
 * file changes and notify its listeners. Any other mode closes a Closeable through
 * IOUtils.closeQuietly, which suppresses any IOException from close.
 */
package com.telvebex.privategallery.album;

import java.io.Closeable;
import java.util.function.Consumer;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.monitor.FileAlterationObserver;

public final class ResourceConsumer implements Consumer {
   public final int mode;

   public ResourceConsumer(final int mode) {
      this.mode = mode;
   }

   @Override
   public final void accept(final Object target) {
      switch (this.mode) {
         case 0:
            ((FileAlterationObserver)target).checkAndNotify();
            break;
         default:
            IOUtils.closeQuietly((Closeable)target);
      }

   }
}
