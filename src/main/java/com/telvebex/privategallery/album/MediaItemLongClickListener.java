/*
 * Starts selection mode on a long press of a favourites cell, with that cell's item as the first
 * selection, and rebinds all cells so their check overlays appear.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaItemLongClickListener implements View.OnLongClickListener {
    public final FavouriteAdapter adapter;
    public final MediaModel model;

    public MediaItemLongClickListener(FavouriteAdapter favouriteAdapter, MediaModel mediaModel) {
        this.adapter = favouriteAdapter;
        this.model = mediaModel;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        FavouriteAdapter favouriteAdapter = this.adapter;
        // Both paths return true, so the long press is consumed and no click follows it; during
        // selection a long press does nothing else.
        if (!favouriteAdapter.activity.adapter.activity.isSelecting) {
            favouriteAdapter.activity.isSelecting = true;
            favouriteAdapter.activity.selectedItems.add(this.model);
            favouriteAdapter.activity.enterSelectionMode();
            favouriteAdapter.notifyDataSetChanged();
            return true;
        }
        return true;
    }
}
