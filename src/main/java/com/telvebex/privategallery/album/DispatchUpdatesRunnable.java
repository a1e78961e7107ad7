/*
 * Applies a precomputed DiffUtil result to the StatusesAdapter held by a ListUpdateRunnable. The
 * adapter gets item-level insert, remove, move and change notifications. Wrapping it as a Runnable
 * lets it be posted to the thread that owns the adapter.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.DiffUtil;

public final class DispatchUpdatesRunnable implements Runnable {
    public final ListUpdateRunnable holder;
    public final DiffUtil.DiffResult result;

    @Override
    public final void run() {
        // The adapter is read when run() executes, not when this object is constructed.
        StatusesAdapter adapter = this.holder.adapter;

        this.result.dispatchUpdatesTo(adapter);
    }

    public DispatchUpdatesRunnable(ListUpdateRunnable listUpdateRunnable, DiffUtil.DiffResult diffResult) {
        this.holder = listUpdateRunnable;
        this.result = diffResult;
    }
}
