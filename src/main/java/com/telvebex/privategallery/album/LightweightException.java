package com.telvebex.privategallery.album;

/** Throwable that does not capture a stack trace. */
public final class LightweightException extends Throwable {
  /**
   * Skipping capture makes construction cheap; the resulting trace is empty.
   */
  @Override
  public final Throwable fillInStackTrace() {
    // Skip stack trace capture.
    return this;
  }

  public  LightweightException(String string) {
    super(string);
  }
}
