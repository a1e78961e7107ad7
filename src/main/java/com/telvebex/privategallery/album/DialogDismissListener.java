/*
 * Click handler that dismisses the dialog held by a MediaGridAdapter3.
 */
package com.telvebex.privategallery.album;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final int buttonType;
    public final MediaGridAdapter3 adapter;

    public DialogDismissListener(MediaGridAdapter3 adapter, int i) {
        this.buttonType = i;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Every buttonType value, including 0, ends in the same dismiss call, so the stored type
        // only records which button the listener was built for.
        switch (this.buttonType) {
            default:
                this.adapter.dialog.dismiss();
                return;
            case 0:
                 this.adapter.dialog.dismiss();
                return;
        }
    }
}
