/*
 * Adapter for the debug screen's preference rows that also handles clicks on those rows. One
 * holder keeps a per-row flag array next to the item list, and a second holder links that first
 * holder to this adapter; syncSelection walks them. A click on a type-0 row writes the checkbox
 * state straight to SharedPreferences, and any other type opens an edit dialog whose Save button
 * hands the text to DebugDialogClickListener.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.preference.ui.debug.DebugActivity;

import java.util.ArrayList;

public final class PreferenceListAdapter extends PreferenceRowAdapter implements View.OnClickListener {
    public final DebugActivity activity;
    public final boolean multiSelect;

    public PreferenceListAdapter(ArrayList arrayList, DebugActivity debugActivity, boolean z) {
        super();
        ContextHolder contextHolder = new ContextHolder(5);
        contextHolder.value = arrayList;
        // One flag per item, indexed by row position, all starting false.
        contextHolder.extra = new boolean[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            ((boolean[]) contextHolder.extra)[i] = false;
        }
        this.checkable = contextHolder;
        ContextHolder contextHolder2 = new ContextHolder(4);
        contextHolder2.extra = contextHolder;
        contextHolder2.value = this;
        this.selection = contextHolder2;
        this.activity = debugActivity;
        this.multiSelect = z;
    }

    public final void syncSelection() {
        // Walks positions from the last one down to 0 and returns at the first row whose flag is
        // set, which skips notifyDataSetChanged. With an empty list the loop does not run and the
        // adapter is still notified.
        for (int size = ((ArrayList) this.checkable.value).size() - 1; size >= 0; size--) {
            ContextHolder contextHolder = this.selection;
            ContextHolder contextHolder2 = (ContextHolder) contextHolder.extra;
            RowPosition row = contextHolder2.getRow(size);
            if (((boolean[]) contextHolder2.extra)[row.position]) {
                return;
            }
            ContextHolder contextHolder3 = (ContextHolder) contextHolder.extra;
            RowPosition row2 = contextHolder3.getRow(size);
            if (((boolean[]) contextHolder3.extra)[row2.position]) {
                contextHolder.select(row2);
            } else {
                contextHolder.deselect(row2);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final void onClick(View view) {
        final PreferenceItem preferenceItem = (PreferenceItem) view.getTag();
        final int typeIndex = UiHelper.ordinalOf(preferenceItem.type);
        final String str = preferenceItem.key;
        final DebugActivity debugActivity = this.activity;
        // Type index 0 takes the checkbox path and any other index opens the edit dialog. With no
        // activity attached, a click does nothing.
        if (typeIndex != 0) {
            if (debugActivity != null) {
                final DebugActivity dialogActivity = debugActivity.OooO0Oo.activity;
                final AlertDialog.Builder builder = new AlertDialog.Builder(dialogActivity);
                final View inflate = LayoutInflater.from(dialogActivity).inflate(LayoutIds.dialog_edit_value, null);
                final EditText editText = (EditText) inflate.findViewById(WidgetIds.valueText);
                ((TextView) inflate.findViewById(WidgetIds.keyText)).setText(str);
                // Appending an empty string turns any value into text for the field, and a null
                // value shows as the text null.
                editText.setText(preferenceItem.value + "");
                builder.setView(inflate);
                // Saving is left to the listener, which receives the item and the field to read
                // the edited text from. Cancel has a null listener, so it only dismisses the
                // dialog.
                builder.setPositiveButton("Save", new DebugDialogClickListener(dialogActivity, preferenceItem, editText));
                builder.setNegativeButton("Cancel", null);
                builder.show();
            }
        } else {
            final CheckBox checkBox = (CheckBox) view;
            if (debugActivity != null) {
                final boolean checked = checkBox.isChecked();
                debugActivity.OooO0Oo.getClass();
                final String prefsName = preferenceItem.prefsName;
                ContextHolder contextHolder = ContextHolder.getInstance();
                ((Context) contextHolder.value).getSharedPreferences(prefsName, 0).edit().putBoolean(str, checked).apply();
                preferenceItem.value = Boolean.valueOf(checked);
            }
        }
    }
}
