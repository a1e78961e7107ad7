package com.telvebex.privategallery.album;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Writes protocol buffer wire format and computes encoded field sizes. */
public abstract class ProtoWriter extends ComparisonUtils {
  public static final Logger logger = Logger.getLogger(ProtoWriter.class.getName());
  public static final boolean loggingEnabled = UnsafeAccessor.ENABLED;
  public ActivityResultHandler buffer;

  /**
   * Tag plus one byte, since a bool value always encodes as a single varint byte.
   */
  public static int computeBoolSize(int fieldNumber) {
    return computeTagSize(fieldNumber) + 1;
  }

  /**
   * Goes through computeUInt32SizeNoTag, so any negative value costs ten bytes here.
   */
  public static int computeInt32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
  }

  /**
   * Example: -1 maps to 1 and 1 maps to 2, so small magnitudes of either sign stay one byte.
   */
  public static int computeSInt32Size(int fieldNumber, int value) {
    // ZigZag encoding
    return computeTagSize(fieldNumber) + computeVarint32Size((value >> 31) ^ (value << 1));
  }

  public static int computeSInt64Size(int fieldNumber, long value) {
    // ZigZag encoding
    return computeTagSize(fieldNumber) + computeVarint64Size((value >> 63) ^ (value << 1));
  }

  public static int computeUInt32Size(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + computeVarint32Size(value);
  }

  public static int computeInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeVarint64Size(value);
  }

  public static int computeUInt64Size(int fieldNumber, long value) {
    return computeTagSize(fieldNumber) + computeVarint64Size(value);
  }

  /**
   * Fixed-width types take the same bytes whatever the value, so only the tag varies.
   */
  public static int computeFixed32Size(int fieldNumber) {
    return computeTagSize(fieldNumber) + 4;
  }

  public static int computeFixed64Size(int fieldNumber) {
    return computeTagSize(fieldNumber) + 8;
  }

  public static int computeSFixed32Size(int fieldNumber) {
    return computeTagSize(fieldNumber) + 4;
  }

  public static int computeSFixed64Size(int fieldNumber) {
    return computeTagSize(fieldNumber) + 8;
  }

  public static int computeFloatSize(int fieldNumber) {
    return computeTagSize(fieldNumber) + 4;
  }

  public static int computeDoubleSize(int fieldNumber) {
    return computeTagSize(fieldNumber) + 8;
  }

  public static int computeEnumSize(int fieldNumber, int value) {
    return computeTagSize(fieldNumber) + computeUInt32SizeNoTag(value);
  }

  public static int computeBytesSize(int fieldNumber, ProtoByteString value) {
    return computeTagSize(fieldNumber) + computeBytesSizeNoTag(value);
  }

  /**
   * Length prefix as a varint, then the raw bytes; an empty value costs one byte.
   */
  public static int computeBytesSizeNoTag(ProtoByteString value) {
    return computeVarint32Size(value.size()) + value.size();
  }

  public static int computeStringSize(int fieldNumber, String value) {
    return computeTagSize(fieldNumber) + computeStringSizeNoTag(value);
  }

  /**
   * Measures UTF-8 bytes, not chars: "héllo" is 6 bytes, so 1 + 6 = 7.
   */
  public static int computeStringSizeNoTag(String value) {
    int length;
    try {
      length = Utf8Encoder.encodedLength(value);
    } catch (UnpairedSurrogateException e) {
      // Ill-formed input: measure with the JDK encoder instead.
      length = value.getBytes(ByteUtils.UTF8).length;
    }
    return computeVarint32Size(length) + length;
  }

  /**
   * Computes the size of a field's tag.
   *
   * @param fieldNumber The field's number
   */
  public static int computeTagSize(int fieldNumber) {
    // The low three bits hold the wire type, so field 15 still fits one byte (120) while field 16
    // needs two (128).
    return computeVarint32Size(fieldNumber << 3);
  }

  public static int computeMessageSize(int fieldNumber, Message2 value, MessageSchema eq) {
    return (computeTagSize(fieldNumber) * 2) + ((MessageBase) value).getSerializedSize(eq);
  }

  /**
   * Compute the number of bytes that would be needed to encode a varint.
   * Negative values are sign-extended and always take ten bytes.
   */
  public static int computeUInt32SizeNoTag(int value) {
    // A negative int is written as a sign-extended 64-bit varint, which always fills all ten
    // bytes.
    if (value >= 0) {
      return computeVarint32Size(value);
    } else {
      // Must sign-extend.
      return 10;
    }
  }

  /**
   * Compute the number of bytes that would be needed to encode a varint.
   * {@code value} is treated as unsigned, so it won't be sign-extended if
   * negative.
   */
  public static int computeVarint32Size(int value) {
    // Each varint byte carries 7 payload bits, so the size is set by the highest bit in use.
    // Example: 300 has bits above 7 but none above 14, so it takes 2 bytes.
    if ((value & (0xffffffff << 7)) == 0) {
      return 1;
    }
    if ((value & (0xffffffff << 14)) == 0) {
      return 2;
    }
    if ((value & (0xffffffff << 21)) == 0) {
      return 3;
    }
    if ((value & (0xffffffff << 28)) == 0) {
      return 4;
    }
    return 5;
  }

  /**
   * Compute the number of bytes that would be needed to encode a varint.
   * {@code value} is treated as unsigned, so it won't be sign-extended if
   * negative.
   */
  public static int computeVarint64Size(long value) {
    // Any value that does not fit one byte falls through to the checks below.
    if ((value & (0xffffffffffffffffL << 7)) == 0) {
      return 1;
    }
    // The sign bit is bit 63, which only a tenth byte can reach.
    if (value < 0) {
      return 10;
    }
    // Narrows the size by halving the remaining range. Example: 2^40 passes the 35-bit check (n =
    // 6, shifted down to 2^12), fails the other two, so it takes 6 bytes.
    int n = 2;
    if ((value & (0xffffffffffffffffL << 35)) != 0) {
      n += 4;
      value >>>= 28;
    }
    if ((value & (0xffffffffffffffffL << 21)) != 0) {
      n += 2;
      value >>>= 14;
    }
    if ((value & (0xffffffffffffffffL << 14)) != 0) {
      n += 1;
    }
    return n;
  }

  /**
   * Encode and write a varint.  {@code value} is treated as
   * unsigned, so it won't be sign-extended if negative.
   */
  public abstract void writeRawVarint32(int value) throws IOException;
  /**
   * Write a single byte.
   */
  public abstract void writeRawByte(byte value) throws IOException;

  /**
   * Write part of an array of bytes.
   */
  public abstract void writeRawBytes(byte[] value, int length) throws IOException;

  public abstract void writeUInt32NoTag(int value) throws IOException;

  public abstract void writeUInt64NoTag(long value) throws IOException;

  public abstract void writeFixed32(int fieldNumber, int value) throws IOException;
  public abstract void writeUInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeFixed64NoTag(long value) throws IOException;

  public abstract void writeFixed64(int fieldNumber, long value) throws IOException;
  public abstract void writeUInt64(int fieldNumber, long value) throws IOException;

  public abstract void writeFixed32NoTag(int value) throws IOException;

  public abstract void writeInt32(int fieldNumber, int value) throws IOException;

  public abstract void writeBool(int fieldNumber, boolean value) throws IOException;
  public abstract void writeString(int fieldNumber, String value) throws IOException;
  public abstract void writeStringNoTag(String value) throws IOException;
  /**
   * Write a {@code ProtoByteString} field, including tag, to the stream.
   */
  public abstract void writeBytes(int fieldNumber, ProtoByteString value) throws IOException;
  /**
   * Write a {@code ProtoByteString} field to the stream.
   */
  public abstract void writeBytesNoTag(ProtoByteString value) throws IOException;

  public abstract void writeMessage(int fieldNumber, Message2 value, MessageSchema eq) throws IOException;
  public abstract void writeMessageNoTag(Message2 value) throws IOException;

  public abstract void writeEnum(int fieldNumber, int value) throws IOException;

  /**
   * The JDK encoder substitutes for unpaired surrogates, so the bytes written differ from the
   * string and decode to a different value.
   */
  public final void encodeIllFormedString(
      String value, UnpairedSurrogateException e)
      throws IOException {
    logger.log(Level.WARNING,
        "Converting ill-formed UTF-16. Your Protocol Buffer will not round trip correctly!",
        e);
    byte[] bytes = value.getBytes(ByteUtils.UTF8);
    try {
      // The length prefix must come first so a reader knows where the field ends.
      writeRawVarint32(bytes.length);
      write(bytes, 0, bytes.length);
    } catch (IndexOutOfBoundsException initException) {
      // Lets callers handle a single exception type instead of a raw index error.
      throw new WriteException(initException);
    }
  }
}
