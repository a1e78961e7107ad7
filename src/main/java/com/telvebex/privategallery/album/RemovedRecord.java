package com.telvebex.privategallery.album;

/**
 * Marker wrapping a removed node. It prints as Removed[node].
 */
public final class RemovedRecord {
    public final Node target;

    public RemovedRecord(Node target) {
        this.target = target;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.target + "]";
    }
}
