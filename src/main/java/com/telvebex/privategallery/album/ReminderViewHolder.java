/*
 * Row holder that keeps the binding, whose root becomes the item view, together with the adapter
 * that created it. This lets listeners made during binding reach that adapter's callbacks.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public final ReminderAdapter adapter;
    public final CellReminderItemsBinding binding;

    public ReminderViewHolder(ReminderAdapter reminderAdapter, CellReminderItemsBinding cellReminderItemsBinding) {
        super(cellReminderItemsBinding.root);
        this.adapter = reminderAdapter;
        this.binding = cellReminderItemsBinding;
    }
}
