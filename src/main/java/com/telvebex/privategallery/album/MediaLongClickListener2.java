/*
 * A long press on a photo cell starts selection mode, selecting the pressed model and redrawing
 * all cells so their overlays show; once selection mode is on, it does nothing else.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaLongClickListener2 implements View.OnLongClickListener {
    public final MediaAdapter adapter;

    public final MediaModel model;

    public MediaLongClickListener2(MediaAdapter mediaadapter, MediaModel mediaModel) {
        this.adapter = mediaadapter;
        this.model = mediaModel;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (!PhotoFragment.photoAdapter.fragment.isInBackground) {
            adapter.fragment.isInBackground = true;
            PhotoFragment.selectedPaths.add(model);

            adapter.enterSelectMode();
            adapter.notifyDataSetChanged();
        }
        // Returning true consumes the press, so the cell's click listener does not also fire.
        return true;
    }
}
