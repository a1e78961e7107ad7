/*
 * Answers whether a class is supported and returns the message schema info for a class.
 */
package com.telvebex.privategallery.album;

public interface MessageInfoRegistry {
  boolean isSupported(Class<?> cls);

  MessageSchemaInfo messageInfoFor(Class<?> cls);
}
