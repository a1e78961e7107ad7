package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.DiffUtil;

/**
 * Diff rules for the reminder list: rows are the same reminder when their ids match, and unchanged
 * when every field matches.
 */
public final class ReminderDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        Long oldId = ((ReminderEntity) oldItem).id;
        Long newId = ((ReminderEntity) newItem).id;
        // Reminders not yet saved have no id; they only match when they are the same object.
        if (oldId == null || newId == null) {
            return oldItem == newItem;
        }
        return oldId.equals(newId);
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // ReminderEntity.equals compares id, title, date, hours and minutes.
        return oldItem.equals(newItem);
    }
}
