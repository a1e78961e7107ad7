/*
 * Pair of two nullable strings with value-based equality, a hash combining both parts and a
 * readable text form.
 */
package com.telvebex.privategallery.album;

import androidx.core.util.Pair;

import java.util.Objects;

public final class StringPair {
    public String first;
    public String second;


    @Override
    public final boolean equals(final Object o) {
        // Compares only against an androidx Pair, matching both parts with Objects.equals so two
        // nulls count as equal.
        if (!(o instanceof Pair)) {
            return false;
        }
        final Pair<?, ?> p = (Pair<?, ?>) o;
        return Objects.equals(p.first, first) && Objects.equals(p.second, second);
    }


    @Override
    public final String toString() {
        return "Pair{" + first + " " + second + "}";
    }


    @Override
    public final int hashCode() {
        // Null parts hash as 0, and XOR makes swapped parts hash alike, so ("a", "b") and ("b",
        // "a") collide.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }
}
