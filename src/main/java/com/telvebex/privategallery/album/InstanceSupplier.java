/*
 * Supplier that returns, on every call, the single value given at construction. Two instances are
 * equal when their values are equal, and null is allowed.
 */
package com.telvebex.privategallery.album;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.Arrays;

public final class InstanceSupplier implements ValueSupplier,
                                                     Serializable {
  public final Object instance;

 public InstanceSupplier( Object instance) {
    this.instance = instance;
  }

  @Override
  public Object get() {
    return instance;
  }

  @Override
  public boolean equals( Object obj) {
    if (obj instanceof InstanceSupplier) {
      InstanceSupplier that = (InstanceSupplier) obj;
      // Guava's Objects.equal treats two nulls as equal.
      return Objects.equal(this.instance, that.instance);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // A one-element array hashes to 31 plus the value's hash, so a null instance hashes to 31.
    return Arrays.hashCode(new Object[] {instance});
  }

  @Override
  public String toString() {
    return "Suppliers.ofInstance(" + instance + ")";
  }
}
