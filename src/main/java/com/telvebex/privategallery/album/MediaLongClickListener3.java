/*
 * Long-press handler for a video grid item: when selection mode is off, it turns it on, adds this
 * item to VideoFragment.moveFileList and redraws the whole grid.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaLongClickListener3 implements View.OnLongClickListener {
    public final MediaGridAdapter3 adapter;
    public final MediaModel model;

    public MediaLongClickListener3(MediaGridAdapter3 adapter, MediaModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    @Override
    public final boolean onLongClick(View view) {
        // A long press starts selection mode with this item selected
        if (!VideoFragment.adapter.host.isSelectionMode) {
            this.adapter.host.isSelectionMode = true;
            VideoFragment.moveFileList.add(this.model);
            this.adapter.enterSelectionMode();
            this.adapter.notifyDataSetChanged();
        }
        // True consumes the long press even when selection mode was already on and nothing
        // changed.
        return true;
    }
}
