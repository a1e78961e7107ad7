package com.telvebex.privategallery.album;

/**
 * A unit of work that its owner runs once (HostMessageJob).
 */
public interface Job {
    /**
     * No result and no checked exceptions; a failure surfaces as an unchecked one.
     */
    void run();
}
