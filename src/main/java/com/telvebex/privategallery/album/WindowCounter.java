/*
 * Tracks, for one stream id, a running total and how much of it has been acknowledged.
 * updateCounts adds increments while holding the counter's lock. getUnacknowledged is synchronized
 * on the same lock, so it sees both fields from the same update.
 */
package com.telvebex.privategallery.album;

public final class WindowCounter {
    public long acknowledged;
    public final int streamId;
    public long total;

    public WindowCounter(int streamId) {
        this.streamId = streamId;
    }

    public synchronized long getUnacknowledged() {
        return this.total - this.acknowledged;
    }

    // A set bit in flags replaces the matching increment with its default of zero.
    public static void updateCounts(WindowCounter window, long flushedTotal, long flushedAcknowledged, int flags) {
        boolean defaultTotal = (flags & 1) != 0;
        boolean defaultAcknowledged = (flags & 2) != 0;

        long totalIncrement = defaultTotal ? 0 : flushedTotal;
        long acknowledgedIncrement = defaultAcknowledged ? 0 : flushedAcknowledged;

        synchronized (window) {
            if (totalIncrement < 0 || acknowledgedIncrement < 0) {
                throw new IllegalStateException("Check failed.");
            }

            long newTotal = window.total + totalIncrement;
            long newAcknowledged = window.acknowledged + acknowledgedIncrement;

            window.total = newTotal;
            window.acknowledged = newAcknowledged;

            if (newTotal < newAcknowledged) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("WindowCounter(streamId=");
        builder.append(this.streamId);
        builder.append(", total=");
        builder.append(this.total);
        builder.append(", acknowledged=");
        builder.append(this.acknowledged);
        builder.append(", unacknowledged=");
        builder.append(this.getUnacknowledged());
        builder.append(')');
        return builder.toString();
    }
}
