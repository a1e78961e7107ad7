package com.telvebex.privategallery.album;

/**
 * Placeholder provider that holds nothing: peek gives null and isEmpty is always true.
 */
public enum EmptyCounter implements CountProvider {

  INSTANCE,

  NEVER,
  ;

  @Override
  public Object peek() {
    return null;
  }

  @Override
  public boolean add(Object observer) {
    // Adding is refused, so callers must check for this instance before adding.
    throw new UnsupportedOperationException("Should not be called!");
  }

  @Override
  public int count() {
    // Returns 2 even though the provider is empty, so count and isEmpty disagree here.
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
}
