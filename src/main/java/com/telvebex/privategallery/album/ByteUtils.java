/*
 * Holds shared constants, a null check and a hash for long values, and the static block sets the
 * constants once when the class loads.
 */
package com.telvebex.privategallery.album;

import com.google.protobuf.CodedInputStream;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

/**
 * Constant byte data and small utility methods.
 */
public abstract class ByteUtils {
  public static void checkNotNull(Object obj, String message) {
    if (obj == null) {
      throw new NullPointerException(message);
    }
  }

  public static final Charset UTF8;

  /**
   * Folds the high 32 bits into the low 32 bits, so 0x100000001L hashes to 1 ^ 1 = 0.
   */
  public static int hashLong(long v) {
    return (int) (v ^ (v >>> 32));
  }

  public static final byte[] EMPTY_ARRAY;

  static {
    Charset.forName("US-ASCII");
    UTF8 = Charset.forName("UTF-8");
    Charset.forName("ISO-8859-1");
    EMPTY_ARRAY = new byte[0];
    ByteBuffer.wrap(EMPTY_ARRAY);
    CodedInputStream.newInstance(EMPTY_ARRAY, 0, 0);
  }
}
