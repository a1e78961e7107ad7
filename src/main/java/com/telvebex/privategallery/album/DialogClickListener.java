/*
 * Dismisses a dialog when its button is clicked, with the branch picked by the type given at
 * construction. Type 0 dismisses only if the dialog is non-null and showing. Any other type
 * dismisses without those checks.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.view.View;

import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.activity.OpenImageActivity;
import com.telvebex.privategallery.album.activity.PreviewBaseActivity;

public final class DialogClickListener implements android.view.View.OnClickListener {
    public final int type;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        switch (this.type) {
            case 0:
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                return;
            case 1: {
                // The dialog must be non-null for this type, since dismiss is called without a
                // check.
                dialog.dismiss();
                OpenImageActivity activity = OpenImageActivity.instance;
                return;
            }
            default: {
                dialog.dismiss();
                TrashPreviewActivity activity = TrashPreviewActivity.currentInstance;
                return;
            }
        }
    }

    public DialogClickListener(PreviewBaseActivity activity, Dialog dialog, int i) {
        this.type = i;
        this.dialog = dialog;
    }

    /**
     * This single-argument form always uses type 0, the null-tolerant dismiss path.
     */
    public DialogClickListener(Dialog dialog) {
        this.type = 0;
        this.dialog = dialog;
    }
}
