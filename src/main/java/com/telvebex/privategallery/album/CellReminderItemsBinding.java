/*
 * Binds one reminder row to typed view fields: inflate builds the cell_reminder_items layout,
 * attaching it to a parent only on request, and passes the root to bind. bind finds each child by
 * id and throws as soon as one is absent, so a built binding never holds a null view. getRoot
 * returns the row's LinearLayout for use as the item view.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for cell_reminder_items, one row of the reminder list: delete icon, reminder text,
 * date and time.
 */
public final class CellReminderItemsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView ivDelete;

    @NonNull
    public final TextView tvReminderDate;

    @NonNull
    public final TextView tvReminderText;

    @NonNull
    public final TextView tvReminderTime;

    public CellReminderItemsBinding(@NonNull LinearLayout root, @NonNull ImageView ivDelete, @NonNull TextView tvReminderDate, @NonNull TextView tvReminderText, @NonNull TextView tvReminderTime) {
        this.root = root;
        this.ivDelete = ivDelete;
        this.tvReminderDate = tvReminderDate;
        this.tvReminderText = tvReminderText;
        this.tvReminderTime = tvReminderTime;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }

    @NonNull
    public static CellReminderItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout params from the XML are not
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CellReminderItemsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the call returns the row itself and not the parent; the
        // row is added below only when asked for.
        View rootView = inflater.inflate(R.layout.cell_reminder_items, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Looks the views up in the same order as ReminderAdapter. ivReminderImage must be present
     * but is not kept. The first missing view is named in the exception.
     */
    @NonNull
    public static CellReminderItemsBinding bind(@NonNull View rootView) {
        // id always holds the view now being looked up, so after a failed lookup it still names
        // the missing one.
        int id = R.id.ivDelete;
        ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
        if (ivDelete != null) {
            id = R.id.ivReminderImage;
            ImageView ivReminderImage = ViewBindings.findChildViewById(rootView, id);
            if (ivReminderImage != null) {
                id = R.id.tvReminderDate;
                TextView tvReminderDate = ViewBindings.findChildViewById(rootView, id);
                if (tvReminderDate != null) {
                    id = R.id.tvReminderText;
                    TextView tvReminderText = ViewBindings.findChildViewById(rootView, id);
                    if (tvReminderText != null) {
                        id = R.id.tvReminderTime;
                        TextView tvReminderTime = ViewBindings.findChildViewById(rootView, id);
                        if (tvReminderTime != null) {
                            // The root is cast to LinearLayout, so a layout with a different root
                            // type fails here with ClassCastException.
                            return new CellReminderItemsBinding((LinearLayout) rootView, ivDelete, tvReminderDate, tvReminderText, tvReminderTime);
                        }
                    }
                }
            }
        }
        // For example, if tvReminderText is absent, id is still R.id.tvReminderText and the
        // message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
