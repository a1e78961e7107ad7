package com.telvebex.privategallery.album;

import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.file.PathUtils;

/**
 * Returns the result of one fixed no-argument factory, chosen by kind at construction.
 */
public final class StaticSupplier implements Supplier {
   public final int kind;

   public StaticSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object get() {
      // Each call runs the factory again. Only kinds 5 and 6 are left; the other factories were
      // private commons-io / emoji2 lambdas that R8 merged in here (notes/dropped-B6.md).
      switch (this.kind) {
         case 5:
            return PathUtils.getTempDirectory();
         case 6:
            return IOUtils.byteArray();
         default:
            throw new AssertionError(this.kind);
      }
   }
}
