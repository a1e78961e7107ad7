package com.telvebex.privategallery.album;

/**
 * Placeholder provider that holds nothing: peek gives null and isEmpty is always true.
 */
public enum EmptyCounter implements CountProvider {

  INSTANCE,

  NEVER,
  ;

  @Override
  public Object poll() {
    return null;
  }

  @Override
  public boolean offer(Object observer) {
    // Adding is refused, so callers must check for this instance before adding.
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public boolean offer(Object first, Object second) {
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public int requestFusion(int mode) {
    // Always grants the asynchronous mode (2), whatever mode is asked for.

    return 2;
  }

  @Override
  public void clear() {
    // nothing to do
  }

  @Override
  public void dispose() {
    // nothing to do
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public boolean isDisposed() {
    return this == INSTANCE;
  }

}
