/*
 * Forwards a click on a status item to the adapter's secondaryFragment listener as
 * clickStatusFile, passing the bound position and a null file. Both type values make the same
 * call, and nothing happens when no listener is set.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.constant.StatusesClickInterface;

public final class ItemClickListener2 implements android.view.View.OnClickListener {
    public final int type;
    public final StatusesAdapter listener;
    public final int position;

    public ItemClickListener2(StatusesAdapter statusesAdapter, int i, int type) {
        this.type = type;
        this.listener = statusesAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        // The listener is read at click time, so one set after the view was bound is still used.
        StatusesClickInterface onListener = listener.secondaryFragment;
        switch (type) {
            case 0:
                if (onListener != null) {
                    onListener.clickStatusFile(position, null);
                }
                return;
            default:
                if (onListener != null) {
                    onListener.clickStatusFile(position, null);
                }
                return;
        }
    }
}
