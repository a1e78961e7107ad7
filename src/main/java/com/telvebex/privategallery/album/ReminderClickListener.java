/*
 * Click handler created for each bound reminder row, holding the adapter and the item that row
 * showed. Variant 0 passes the item to the adapter's onItemClick, and any other variant passes it
 * to onDeleteClick. ReminderAdapter builds variant 0 for the row and 1 for the delete icon.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderClickListener implements View.OnClickListener {
    public final int variant;
    public final ReminderAdapter adapter;
    public final ReminderEntity item;

    public ReminderClickListener(ReminderAdapter reminderAdapter, ReminderEntity reminderEntity, int i) {
        this.variant = i;
        this.adapter = reminderAdapter;
        this.item = reminderEntity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The adapter's callback fields are read at click time, not copied when the listener is
        // built.
        switch (this.variant) {
            case 0:
                ReminderAdapter reminderAdapter = this.adapter;
                Intrinsics.checkNotNullParameter(reminderAdapter, "this$0");
                ReminderEntity reminderEntity = this.item;
                reminderAdapter.onItemClick.invoke(reminderEntity);
                return;
            default:
                ReminderAdapter reminderAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(reminderAdapter2, "this$0");
                ReminderEntity reminderEntity2 = this.item;
                reminderAdapter2.onDeleteClick.invoke(reminderEntity2);
                return;
        }
    }
}
