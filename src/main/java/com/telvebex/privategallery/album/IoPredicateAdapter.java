/*
 * Combines two Commons IO predicates into one test: their logical AND when operation is 0, their
 * OR for any other value, such as 1 or -1.
 */
package com.telvebex.privategallery.album;

import java.io.IOException;

import org.apache.commons.io.function.IOPredicate;

/**
 * Predicate built from two predicates. Operation 0 takes one branch; every other value takes the
 * other.
 */
public final class IoPredicateAdapter implements IOPredicate {
    public final int operation;
    public final IOPredicate first;
    public final IOPredicate second;

    /**
     * The operation code comes last, after the two predicates it joins.
     */
    public IoPredicateAdapter(IOPredicate iOPredicate, IOPredicate iOPredicate2, int i) {
        this.operation = i;
        this.first = iOPredicate;
        this.second = iOPredicate2;
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final boolean test(Object obj) throws IOException {
        // Each call rebuilds the composite from the library's and/or methods.
        switch (this.operation) {
            case 0:
                return this.first.and(this.second).test(obj);
            default:
                return this.first.or(this.second).test(obj);
        }
    }
}
