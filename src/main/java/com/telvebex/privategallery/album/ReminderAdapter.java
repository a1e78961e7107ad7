/*
 * A RecyclerView list adapter for reminder rows that diffs submitted lists with a shared static
 * ReminderDiffCallback. onCreateViewHolder inflates a row and binds its child views by id.
 * onBindViewHolder fills in title, date and time, then attaches two click listeners that route
 * back to the callbacks given at construction, one for the row and one for the delete icon.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class ReminderAdapter extends ListAdapter {
    public static final ReminderDiffCallback DIFF_CALLBACK = new ReminderDiffCallback();
    public final ReminderSelectionLambda onDeleteClick;
    public final ReminderSelectionLambda onItemClick;

    /**
     * The first lambda handles row taps and the second handles taps on the delete icon. Both have
     * the same type, so swapping the arguments compiles but swaps the behaviour.
     */
    public ReminderAdapter(ReminderSelectionLambda reminderSelectionLambda, ReminderSelectionLambda reminderSelectionLambda2) {
        super(DIFF_CALLBACK);
        this.onItemClick = reminderSelectionLambda;
        this.onDeleteClick = reminderSelectionLambda2;
    }

    /**
     * The viewType argument i is never read. Below, it is reused to hold the id of the first
     * missing view.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = WindowUtils.inflate(viewGroup, R.layout.cell_reminder_items, viewGroup, false);
        // Children are checked in a fixed order: delete icon, image, date, text, time. The first
        // absent one ends the chain and causes a NullPointerException naming its resource.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.ivDelete);
        if (imageView != null) {
            // The image view must exist but is not kept in the binding.
            if (((ImageView) ViewBindings.findChildViewById(inflate, R.id.ivReminderImage)) != null) {
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvReminderDate);
                if (textView != null) {
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvReminderText);
                    if (textView2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tvReminderTime);
                        if (textView3 != null) {
                            LinearLayout linearLayout = (LinearLayout) inflate;
                            CellReminderItemsBinding cellReminderItemsBinding = new CellReminderItemsBinding(linearLayout, imageView, textView, textView2, textView3);
                            return new ReminderViewHolder(this, cellReminderItemsBinding);
                        }
                        i = R.id.tvReminderTime;
                    } else {
                        i = R.id.tvReminderText;
                    }
                } else {
                    i = R.id.tvReminderDate;
                }
            } else {
                i = R.id.ivReminderImage;
            }
        } else {
            i = R.id.ivDelete;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ReminderViewHolder reminderViewHolder = (ReminderViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(reminderViewHolder, "holder");
        ReminderEntity item = (ReminderEntity) getItem(i);
        // A null item returns early, leaving the holder's previous text and listeners in place.
        if (item == null) {
            return;
        }
        // Time is hours and minutes joined by a colon, with no padding added here, so values 9 and
        // 5 show as "9:5".
        CellReminderItemsBinding cellReminderItemsBinding = reminderViewHolder.binding;
        ((TextView) cellReminderItemsBinding.tvReminderText).setText(item.title);
        ((TextView) cellReminderItemsBinding.tvReminderDate).setText(item.date);
        ((TextView) cellReminderItemsBinding.tvReminderTime).setText(item.hours + ":" + item.minutes);
        ReminderAdapter reminderAdapter = reminderViewHolder.adapter;
        // New listeners capture this bind's item each time, so a recycled row does not report the
        // reminder it showed before.
        cellReminderItemsBinding.root.setOnClickListener(new ReminderClickListener(reminderAdapter, item, 0));
        ((ImageView) cellReminderItemsBinding.ivDelete).setOnClickListener(new ReminderClickListener(reminderAdapter, item, 1));
    }
}
