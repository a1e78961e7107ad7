/*
 * Calls the delegate once, on the first get, and returns the stored result on every later call
 * from any thread.
 */
package com.telvebex.privategallery.album;

import java.util.Objects;

public final class MemoizedSupplier implements ValueSupplier {
  public volatile ValueSupplier delegate;
  public volatile boolean initialized;
  public Object memoizedValue;


   public Object get() {
    if (!initialized) { // A 2-field variant of Double Checked Locking.
      synchronized (this) {
        if (!initialized) {
          ValueSupplier delegate = this.delegate;
          // The delegate must be set before the first get. Otherwise this throws and nothing is
          // cached, so a later call tries again.
          Objects.requireNonNull(delegate);
          Object t = delegate.get();
          memoizedValue = t;
          // This volatile flag is written after memoizedValue, so a thread that reads true here
          // also sees the stored value.
          initialized = true;
          this.delegate = null; // Release the delegate
          return t;
        }
      }
    }
    return memoizedValue;
  }

  @Override
  public String toString() {
    ValueSupplier delegate = this.delegate;
    return "Suppliers.memoize("
            + (delegate == null ? "<supplier that returned " + memoizedValue + ">" : delegate)
            + ")";
  }
}
