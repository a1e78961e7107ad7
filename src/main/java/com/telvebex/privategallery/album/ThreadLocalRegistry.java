package com.telvebex.privategallery.album;

/**
 * Holds one lazily created ThreadState per thread. Each thread reads only its own slot, so no
 * locking is used.
 */
public abstract class ThreadLocalRegistry {

    public static final ThreadLocal currentState = new ThreadLocal();

    // Returns the state bound to the calling thread, creating and storing it on first use.
    public static final ThreadState getForCurrentThread() {
        ThreadLocal local = currentState;
        ThreadState state = (ThreadState) local.get();
        if (state == null) {
            state = new ThreadBoundState(Thread.currentThread());
            local.set(state);
        }
        return state;
    }
}
