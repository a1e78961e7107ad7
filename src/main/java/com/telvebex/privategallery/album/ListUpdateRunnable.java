package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.DiffUtil;

import com.telvebex.privategallery.album.constant.DiffCallback;

import java.util.ArrayList;

/**
 * Diffs the current items against a new list, replaces the contents in place, then hands the
 * result to the UI thread.
 */
public final class ListUpdateRunnable implements Runnable {
    public final StatusesAdapter adapter;
    public final ArrayList newList;

    public ListUpdateRunnable(StatusesAdapter statusesAdapter, ArrayList arrayList) {
        this.adapter = statusesAdapter;
        this.newList = arrayList;
    }

    @Override
    public final void run() {
        // The diff must be computed before items is cleared, since the callback reads the old
        // list.
        DiffUtil.Callback threadHelper = new DiffCallback(this.newList, this.adapter.items);
        StatusesAdapter statusesAdapter = this.adapter;
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(threadHelper);
        // Items are mutated here but notifications are sent later on the UI thread, so the adapter
        // briefly holds the new data before it is told of the change.
        statusesAdapter.items.clear();
        statusesAdapter.items.addAll(this.newList);
        this.adapter.activity.runOnUiThread(new DispatchUpdatesRunnable(this, result));
    }
}
