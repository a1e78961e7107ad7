package com.telvebex.privategallery.album;

/**
 * Memoizing provider of the component graph (Dagger's DoubleCheck): the wrapped provider runs
 * once, under double-checked locking, and every later get() returns that same instance.
 */
public final class DoubleCheck implements Provider {
    /**
     * A private sentinel is used rather than null, so a provider that returns null is cached too.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider provider;
    /**
     * This must be volatile so that readers outside the lock see a fully published instance.
     */
    private volatile Object instance = UNINITIALIZED;

    private DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    /**
     * Wraps provider unless it already is a DoubleCheck.
     */
    public static Provider provider(Provider provider) {
        if (provider == null) {
            throw new NullPointerException("provider");
        }
        // This avoids a second lock layer around the same provider.
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck(provider);
    }

    @Override
    public Object get() {
        // The fast path costs one volatile read.
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    // If the provider throws, instance stays UNINITIALIZED and the provider is
                    // kept, so the next get tries again.
                    result = this.provider.get();
                    this.instance = result;
                    // The delegate is no longer needed once the value is cached.
                    this.provider = null;
                }
            }
        }
        return result;
    }
}
