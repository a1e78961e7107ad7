/*
 * Click handler that closes the dialog stored on a MediaAdapter2, with an action number chosen at
 * construction.
 */
package com.telvebex.privategallery.album;

import android.view.View;

public final class LimitDialogClickListenerAlt implements View.OnClickListener {
    public final int action;
    public final MediaAdapter2 owner;

    public LimitDialogClickListenerAlt(MediaAdapter2 mediaAdapter2, int i) {
        this.action = i;
        this.owner = mediaAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 and every other value both just dismiss the adapter's dialog, so the dialog
        // field must be set before a click arrives.
        switch (this.action) {
            case 0:
                this.owner.dialog.dismiss();
                return;
            default:
                this.owner.dialog.dismiss();
                return;
        }
    }
}
