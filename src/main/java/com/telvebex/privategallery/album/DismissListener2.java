/*
 * Dialog dismiss callback that resets one field of a PreviewActivity, chosen by the type given at
 * construction: type 0 clears the slideshow flag, and any other type sets the page count to zero.
 */
package com.telvebex.privategallery.album;

import android.content.DialogInterface;

import com.telvebex.privategallery.album.activity.PreviewActivity;

public final class DismissListener2 implements DialogInterface.OnDismissListener {
    public final int type;
    public final PreviewActivity activity;

    public DismissListener2(PreviewActivity previewActivity, int i) {
        this.type = i;
        this.activity = previewActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        // Each dismiss runs the same branch, because the type is final and fixed for the
        // listener's life.
        switch (this.type) {
            case 0:
                this.activity.wasSlideshow = false;
                return;
            default:
                this.activity.pageCount = 0;
                return;
        }
    }
}
