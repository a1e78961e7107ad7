/*
 * Immutable, serializable pair of two objects with value equality. Either side may be null.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class Pair implements Serializable {
    public final Object second;
    public final Object first;



    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
        if (!Intrinsics.areEqual(this.first, pair.first) || !Intrinsics.areEqual(this.second, pair.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        int i2 = 0;
        Object obj = this.first;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        // The hash is 31 × hash(first) + hash(second), with null counting as 0. For example, a
        // null first and a second hashing to 5 give 5.
        int i3 = i * 31;
        Object obj2 = this.second;
        if (obj2 != null) {
            i2 = obj2.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        // Null sides print as null, for example "(a, null)".
        return "(" + this.first + ", " + this.second + ")";
    }


}
