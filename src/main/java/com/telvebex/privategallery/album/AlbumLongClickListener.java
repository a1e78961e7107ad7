/*
 * Handles a long press on an album cell. If the shared album fragment is not already refreshing,
 * it sets that flag, adds this album to the shared selection and redraws the adapter.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.model.Album;

public final class AlbumLongClickListener implements View.OnLongClickListener {
    public final AlbumAdapter adapter;
    public final Album album;

    public AlbumLongClickListener(AlbumAdapter adapter, Album album) {
        this.adapter = adapter;
        this.album = album;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!AllFolderFragment.folderAdapter.albumFragment.refreshing) {
            AlbumAdapter adapter = this.adapter;
            adapter.albumFragment.refreshing = true;
            AllFolderFragment.selectedItems.add(album);
            adapter.restoreNormalMode();
            adapter.notifyDataSetChanged();
        }
        // Returning true consumes the long press even when nothing was selected, so no ordinary
        // click follows it.
        return true;
    }
}
