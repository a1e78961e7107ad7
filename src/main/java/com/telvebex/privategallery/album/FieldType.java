/*
 * Lists field kinds, each paired with a default value: zero, false, an empty string or bytes, or
 * null for ENUM and MESSAGE. The constructor discards that value.
 */
package com.telvebex.privategallery.album;

import com.google.protobuf.ByteString;

import java.io.Serializable;

public enum FieldType {
  INT(0),
  LONG(0L),
  FLOAT(Float.valueOf(0f)),
  DOUBLE(Double.valueOf(0d)),
  BOOLEAN(Boolean.valueOf(false)),
  STRING(""),
  BYTE_STRING(ByteString.EMPTY),
  ENUM(null),
  MESSAGE(null);

    FieldType(Serializable serializable) {
    }
}
