/*
 * Click listener on a MediaGridAdapter2. The kind is switched on, but kind 0 and every other kind
 * alike dismiss the adapter's menuDialog.
 */
package com.telvebex.privategallery.album;

import android.view.View;

public final class LimitDialogClickListener implements View.OnClickListener {
    public final MediaGridAdapter2 adapter;
    public final int kind;

    public LimitDialogClickListener(MediaGridAdapter2 MediaGridAdapter2, int i) {
        this.kind = i;
        this.adapter = MediaGridAdapter2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.adapter.menuDialog.dismiss();
                break;
            default:
                this.adapter.menuDialog.dismiss();
                break;
        }
    }
}
