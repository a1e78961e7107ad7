/*
 * Declares one operation that maps an untyped value to another value.
 */
package com.telvebex.privategallery.album;

public interface Converter {
  Object convert(Object value);
}
