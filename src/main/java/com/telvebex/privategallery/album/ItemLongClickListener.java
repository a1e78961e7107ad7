/*
 * Starts select mode from a long press on a grid cell: when the shared flag is off it turns it on,
 * preselects the pressed item, shows the selection bar and rebinds every cell so their select
 * overlays appear.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final MediaAdapter2 adapter;
    public final MediaItem3 item;

    public ItemLongClickListener(MediaAdapter2 mediaAdapter2, MediaItem3 mediaItem3) {
        this.adapter = mediaAdapter2;
        this.item = mediaItem3;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        MediaAdapter2 mediaAdapter2 = this.adapter;
        ShowPrivateDataActivity activity = mediaAdapter2.activity;
        // While select mode is already on, a long press does nothing, yet it still returns true so
        // the press is consumed.
        if (!activity.adapter.activity.selectMode) {
            activity.selectMode = true;
            activity.selectedItems.add(this.item);
            mediaAdapter2.activity.showSelectionBar();
            mediaAdapter2.notifyDataSetChanged();
        }
        return true;
    }
}
