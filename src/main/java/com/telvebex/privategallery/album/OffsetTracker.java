/*
 * Tracks one start offset per round. recordStart stores the context's current offset, lowers
 * minOffset if needed, and refuses a second start until drainRanges passes the offset to
 * collectRanges and resets it.
 */
package com.telvebex.privategallery.album;

public final class OffsetTracker extends ActionHandler {
    /**
     * -1 means no start is recorded, and drainRanges then passes -1 on; e.g. currentOffset 40 with
     * minOffset 50 sets both offset and minOffset to 40.
     */
    public long offset = -1L;
    public Callback holder;

    @Override
    public final boolean recordStart(ActionContext actionContext) {
        RangeActionContext rangeActionContext = (RangeActionContext) actionContext;
        if (offset >= 0) {
            return false;
        }
        long j = rangeActionContext.currentOffset;
        if (j < rangeActionContext.minOffset) {
            rangeActionContext.minOffset = j;
        }
        offset = j;
        return true;
    }

    @Override
    public final Continuation2[] drainRanges(ActionContext actionContext) {
        RangeActionContext rangeActionContext = (RangeActionContext) actionContext;
        long j = offset;
        offset = -1;
        holder = null;
        return rangeActionContext.collectRanges(j);
    }
}
