/*
 * Runnable base holding a time value and a blocking flag for subclasses.
 */
package com.telvebex.privategallery.album;

public abstract class TimedTask implements Runnable {
    public boolean blocking;
    public long time;

    public TimedTask(long time, boolean blocking) {
        this.time = time;
        this.blocking = blocking;
    }
}
