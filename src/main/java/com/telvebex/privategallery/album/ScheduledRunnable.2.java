package com.telvebex.privategallery.album;

/**
 * Base for runnables that carry a time and a blocking flag. Both fields can be changed after
 * construction.
 */
public abstract class ScheduledRunnable implements Runnable {
    public boolean blocking;
    public long time;

    public ScheduledRunnable(long time, boolean blocking) {
        this.time = time;
        this.blocking = blocking;
    }
}
