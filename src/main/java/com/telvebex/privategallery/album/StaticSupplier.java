package com.telvebex.privategallery.album;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import java.util.function.Supplier;

import org.apache.commons.io.IOUtils;
import org.apache.commons.io.charset.CharsetEncoders;
import org.apache.commons.io.file.PathUtils;
import org.apache.commons.io.input.BrokenInputStream;
import org.apache.commons.io.input.BrokenReader;
import org.apache.commons.io.input.ReadAheadInputStream;
import org.apache.commons.io.output.BrokenOutputStream;
import org.apache.commons.io.output.BrokenWriter;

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
      // Each call runs the factory again. Kinds 0 to 8 are named; any other value, negatives
      // included, returns the Utf8Old result.
      switch (this.kind) {
         case 0:
            return BrokenInputStream.OooO0Oo();
         case 1:
            return BrokenOutputStream.OooO0Oo();
         case 2:
            return BrokenReader.OooO0Oo();
         case 3:
            return BrokenWriter.OooO0O0();
         case 4:
            return CharsetEncoders.OooO00o();
         case 5:
            return PathUtils.getTempDirectory();
         case 6:
            return IOUtils.byteArray();
         case 7:
            return IOUtils.OooO0Oo();
         case 8:
            return ReadAheadInputStream.OooO0oo();
         default:
            return Utf8Old.OooO00o();
      }
   }
}
