package org.apache.commons.io.function;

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
    public void accept(final Object t, final Object u) {
        Constants.OooO0O0(t, u);
    }

    @Override
    public void accept(final Object s, final Object t, final Object u) {
        Constants.OooO0Oo(s, t, u);
    }

    @Override
    public Object apply(final Object t) {
        return Constants.OooO00o(t);
    }

    @Override
    public boolean test(final Object t) {
        // Only kind 2 selects Constants.OooO0o0; every other kind, including 0 and negatives,
        // falls back to Constants.OooO0o.
        switch (OooO0O0) {
        case 2:
            return Constants.OooO0o0(t);
        default:
            return Constants.OooO0o(t);
        }
    }

}
