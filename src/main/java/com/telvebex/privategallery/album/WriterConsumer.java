package com.telvebex.privategallery.album;

import java.io.Writer;

import org.apache.commons.io.function.IOConsumer;
import org.apache.commons.io.input.ObservableInputStream;
import org.apache.commons.io.output.FilterCollectionWriter;

public final class WriterConsumer implements IOConsumer {
   public final int mode;
   public final Object value;
   public final int offset;
   public final int length;

   public WriterConsumer(final Object value, final int offset, final int length, final int mode) {
      this.mode = mode;
      this.value = value;
      this.offset = offset;
      this.length = length;
   }

   @Override
   public final void accept(final Object target) {
      // The mode fixes the value type: 0 CharSequence, 1 char[], 2 String, anything else a byte[]
      // sent to an observer. A mismatched value throws on the cast. Offset and length pass through
      // unchanged.
      switch (this.mode) {
         case 0:
            FilterCollectionWriter.OooO0oo((CharSequence)this.value, this.offset, this.length, (Writer)target);
            break;
         case 1:
            FilterCollectionWriter.OoooO00((char[])this.value, this.offset, this.length, (Writer)target);
            break;
         case 2:
            FilterCollectionWriter.OooOooO((String)this.value, this.offset, this.length, (Writer)target);
            break;
         default:
            ObservableInputStream.OooO0oo((byte[])this.value, this.offset, this.length, (ObservableInputStream.Observer)target);
      }

   }
}
