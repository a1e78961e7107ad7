/*
 * Creates named threads for a pool, all in one thread group that is fixed when the factory is
 * built.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory for threads that belong to thread pool.
 */
public final class LottieThreadFactory implements ThreadFactory {
    /**
     * Static, so it is shared across factories; each new factory takes the next pool number,
     * giving prefixes such as "lottie-1-thread-" and then "lottie-2-thread-".
     */
    public static final AtomicInteger poolNumber = new AtomicInteger(1);
    public final ThreadGroup group;
    public final AtomicInteger threadNumber = new AtomicInteger(1);
    public final String namePrefix;

    public LottieThreadFactory() {
        SecurityManager s = System.getSecurityManager();
        // With a SecurityManager installed, threads join its group; otherwise they join the
        // constructing thread's group.
        group = (s != null) ? s.getThreadGroup() :
                Thread.currentThread().getThreadGroup();
        namePrefix = "lottie-" +
                poolNumber.getAndIncrement() +
                "-thread-";
    }

    @Override
    public final Thread newThread(Runnable r) {
        // A stack size of 0 requests the platform default; the per-factory counter numbers threads
        // from 1.
        Thread t = new Thread(group, r,
                namePrefix + threadNumber.getAndIncrement(),
                0);
        // Threads are forced to be non-daemon and to run at maximum priority, whatever they
        // inherited from the creating thread.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }
        if (t.getPriority() != Thread.MAX_PRIORITY) {
            t.setPriority(Thread.MAX_PRIORITY);
        }
        return t;
    }
}
