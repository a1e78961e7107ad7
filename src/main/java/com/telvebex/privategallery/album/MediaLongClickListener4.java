/*
 * A long press on a grid item hides the keyboard. If the adapter's activity is not yet in
 * selection mode, it enters that mode with this item selected, updates the counts and redraws the
 * grid.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaLongClickListener4 implements View.OnLongClickListener {
    public final MediaGridAdapter2 adapter;


    public final MediaModel model;

    public MediaLongClickListener4(MediaGridAdapter2 adapter2, MediaModel model2) {
        this.adapter = adapter2;
        this.model = model2;
    }

    @Override
    public boolean onLongClick(View view) {
        this.adapter.activity.hideKeyboard(this.adapter.activity);
        if (!this.adapter.activity.selectionMode) {
            this.adapter.activity.selectionMode = true;
            this.adapter.activity.selectedItems.add(this.model);
            this.adapter.activity.updateSelectionCounts();
            this.adapter.notifyDataSetChanged();
        }
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
