/*
 * Executor that runs each task on the calling thread, finishing it before execute returns.
 */
package com.telvebex.privategallery.album;

import java.util.concurrent.Executor;

public final class InlineExecutor implements Executor {

    public static final InlineExecutor INSTANCE = new InlineExecutor();

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
