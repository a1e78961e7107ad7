/*
 * Holds the outcome of one call, either a returned value or a thrown error, with the other field
 * left null. CallbackFutureTask hands these to its ResultCallback.
 */
package com.telvebex.privategallery.album;

import java.util.Arrays;

public final class CallResult {
  public final Object value;
  public final Throwable error;

  public CallResult(Object value) {
    this.value = value;
    this.error = null;
  }

  public CallResult(Throwable error) {
    this.error = error;
    this.value = null;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof CallResult)) {
      return false;
    }

    CallResult result = (CallResult) o;
    // A non-null value decides by equals. Failing that, two errors match when their toString()
    // texts match, such as two IOExceptions with the same message. Two results that are both null
    // differ unless they are the same object.
    if (value != null && value.equals(result.value)) {
      return true;
    } else if (error != null && result.error != null) {
      return error.toString().equals(result.error.toString());
    } else {
      return false;
    }
  }

  @Override
  public final int hashCode() {
    return Arrays.hashCode(new Object[]{value, error});
  }
}
