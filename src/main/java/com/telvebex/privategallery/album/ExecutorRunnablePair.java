/*
 * Holds a Runnable and an Executor in final fields; the constructor takes the runnable first and
 * the executor second.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.Executor;

public final class ExecutorRunnablePair {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorRunnablePair(Runnable runnable, Executor executor) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
