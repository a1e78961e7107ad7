/*
 * Exposes an Apache Commons IO IOPredicate as a java.util.function.Predicate. The kind value picks
 * which static helper of IOPredicate or IOStream tests the wrapped predicate against each value.
 */
package com.telvebex.privategallery.album;

import java.util.function.Predicate;

import org.apache.commons.io.function.IOPredicate;
import org.apache.commons.io.function.IOStream;

public final class IOPredicateAdapter implements Predicate {
    // Selects which of the bundled predicate bodies test() runs.
    public final int kind;
    public final IOPredicate predicate;

    public IOPredicateAdapter(IOPredicate predicate, int i) {
        this.kind = i;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IOPredicate.OooO00o(this.predicate, obj);
            case 1:
                return IOStream.OooOO0(this.predicate, obj);
            case 2:
                return IOStream.OooOoo(this.predicate, obj);
            case 3:
                return IOStream.Oooo00O(this.predicate, obj);
            // Every kind other than 0 to 3 uses this helper.
            default:
                return IOStream.OooO0OO(this.predicate, obj);
        }
    }
}
