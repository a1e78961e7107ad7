package com.telvebex.privategallery.album;

import org.apache.commons.io.function.IOPredicate;

/**
 * Predicate built from two predicates. Operation 0 takes one branch; every other value takes the
 * other.
 */
public final class IoPredicateAdapter implements IOPredicate {
    public final int operation;
    public final IOPredicate first;
    public final IOPredicate second;

    public IoPredicateAdapter(IOPredicate iOPredicate, IOPredicate iOPredicate2, int i) {
        this.operation = i;
        this.first = iOPredicate;
        this.second = iOPredicate2;
    }

    @Override // org.apache.commons.io.function.IOPredicate
    public final boolean test(Object obj) {
        switch (this.operation) {
            case 0:
                return IOPredicate.OooOo00(this.first, this.second, obj);
            default:
                return IOPredicate.OooOO0O(this.first, this.second, obj);
        }
    }
}
