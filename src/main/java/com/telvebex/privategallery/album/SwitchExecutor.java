/*
 * An Executor whose actionId picks the thread. 0 runs the task inline on the calling thread, 1
 * hands it to ArchTaskExecutor's main-thread executor, and any other value to its IO executor.
 */
package com.telvebex.privategallery.album;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class SwitchExecutor implements Executor {
    public final int actionId;

    public SwitchExecutor(int i) {
        this.actionId = i;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.actionId) {
            case 0:
                runnable.run();
                return;
            case 1:
                ArchTaskExecutor.getMainThreadExecutor().execute(runnable);
                return;
            default:
                ArchTaskExecutor.getIOThreadExecutor().execute(runnable);
                return;
        }
    }
}
