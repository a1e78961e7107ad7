/*
 * Holds one buffer, an offset and a length, and replays them on each target passed to accept.
 * Modes 0, 1 and 2 write to a Writer as a CharSequence, a char array or a String. Any other mode
 * hands the bytes to an ObservableInputStream.Observer. The value's type must match the mode, or
 * the cast throws ClassCastException.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;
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
   public final void accept(final Object target) throws IOException {
      switch (this.mode) {
         // Writer.append takes a start and an end index, so in this mode the length field is used
         // as the exclusive end. For example, offset 2 and length 5 append the characters at
         // indexes 2 to 4.
         case 0:
            ((Writer)target).append((CharSequence)this.value, this.offset, this.length);
            break;
         case 1:
            ((Writer)target).write((char[])this.value, this.offset, this.length);
            break;
         case 2:
            ((Writer)target).write((String)this.value, this.offset, this.length);
            break;
         default:
            ((ObservableInputStream.Observer)target).data((byte[])this.value, this.offset, this.length);
      }

   }
}
