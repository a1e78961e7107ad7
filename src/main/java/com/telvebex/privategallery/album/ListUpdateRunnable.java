package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.DiffUtil;

import com.telvebex.privategallery.album.constant.DiffCallback;

import java.util.ArrayList;

/**
 * Diffs the current items against a new list, then on the UI thread replaces the contents and
 * dispatches the result.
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
        final StatusesAdapter statusesAdapter = this.adapter;
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(threadHelper);
        // Items are replaced on the UI thread immediately before the notifications are sent.
        this.adapter.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusesAdapter.items.clear();
                statusesAdapter.items.addAll(newList);
                new DispatchUpdatesRunnable(ListUpdateRunnable.this, result).run();
            }
        });
    }
}
