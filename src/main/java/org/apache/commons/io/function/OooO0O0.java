package org.apache.commons.io.function;

/**
 * Delegates {@link IOBiFunction} to {@link Constants}.
 */
public final class OooO0O0 implements IOBiFunction {

    /**
     * Constructs a new instance.
     */
    public OooO0O0() {
        // empty
    }

    @Override
    public final Object apply(final Object t, final Object u) {
        // Holds no state; both arguments pass unchanged to Constants.OooO0OO.
        return Constants.OooO0OO(t, u);
    }

}
