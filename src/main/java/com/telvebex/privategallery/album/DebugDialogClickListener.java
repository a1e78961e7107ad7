/*
 * Dialog click handler that hands the text typed into the EditText, together with its preference
 * item, to the activity's OooO0Oo handler.
 */
package com.telvebex.privategallery.album;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.preference.ui.debug.DebugActivity;

public final class DebugDialogClickListener implements DialogInterface.OnClickListener {
    public final DebugActivity activity;
    public final PreferenceItem store;
    public final EditText input;

    public DebugDialogClickListener(DebugActivity activity, PreferenceItem item, EditText text) {
        this.activity = activity;
        store = item;
        this.input = text;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        DebugActivity debugActivity = activity;
        PreferenceItem store = this.store;
        EditText editText = input;
        String obj = editText.getText().toString();
        try {
            debugActivity.OooO0Oo.OooO00o(store, obj);
        } catch (NumberFormatException e) {
            // A NumberFormatException from the handler is caught here and shown as a short toast,
            // so the click does not end in a crash.
            Toast.makeText(debugActivity, "you have entered an incorrect value", 0).show();
        }
    }
}
