/*
 * Holds a constant index of 0; its static initializer fills a local four-slot array with new
 * ThreadLocal instances.
 */
package com.telvebex.privategallery.album;

public abstract class ThreadLocalHolder {
  public static final int DEFAULT_INDEX = 0;

  static {
    ThreadLocal[] threadLocalArray = new ThreadLocal[4];
    for (int i = 0; i < threadLocalArray.length; i++) {
      threadLocalArray[i] = new ThreadLocal<>();
    }
  }
}
