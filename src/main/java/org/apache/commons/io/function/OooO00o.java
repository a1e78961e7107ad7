package org.apache.commons.io.function;

import java.io.IOException;

/**
 * Delegates the IO function interfaces to {@link Constants}.
 * <p>
 * The kind selects which predicate {@link #test(Object)} uses.
 * </p>
 */
public final class OooO00o implements IOBiConsumer, IOFunction, IOPredicate, IOTriConsumer {

    /**
     * Set once in the constructor, so an instance always tests with the same predicate.
     */
    public final int OooO0O0;

    /**
     * Constructs a new instance.
     *
     * @param kind selects the predicate used by {@link #test(Object)}.
     */
    public OooO00o(final int kind) {
        this.OooO0O0 = kind;
    }

    @Override
    public void accept(final Object t, final Object u) throws IOException {
        IOBiConsumer.noop().accept(t, u);
    }

    @Override
    public void accept(final Object s, final Object t, final Object u) throws IOException {
        IOTriConsumer.noop().accept(s, t, u);
    }

    @Override
    public Object apply(final Object t) throws IOException {
        return IOFunction.identity().apply(t);
    }

    @Override
    public boolean test(final Object t) throws IOException {
        // Only kind 2 tests always false; every other kind, including 0 and negatives,
        // tests always true.
        switch (OooO0O0) {
        case 2:
            return IOPredicate.alwaysFalse().test(t);
        default:
            return IOPredicate.alwaysTrue().test(t);
        }
    }

}
