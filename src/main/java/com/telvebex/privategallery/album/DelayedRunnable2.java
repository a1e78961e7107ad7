package com.telvebex.privategallery.album;

/**
 * Second half of EmptyStateUpdater kind 0: once the 100 ms delay has passed, runs the empty-state
 * check (kind 1) for the same place grid.
 */
public final class DelayedRunnable2 implements Runnable {
    public final EmptyStateUpdater updater;

    public DelayedRunnable2(EmptyStateUpdater updater) {
        // Only updater.owner is used; a new updater of kind 1 is built from it.
        this.updater = updater;
    }

    @Override
    public final void run() {
        // Any kind other than 0 shows or hides the empty view; 0 would only post this again.
        new EmptyStateUpdater(this.updater.owner, 1).run();
    }
}
