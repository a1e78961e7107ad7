/*
 * Tells DiffUtil how rows compare: two positions are the same item when their MediaModel ids
 * match, and have the same contents when equals holds. Both list sizes and every position lookup
 * read adapter.mediaList.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.DiffUtil;

import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.MediaAdapter;

public final class MediaDiffCallback extends DiffUtil.Callback {
    public final MediaAdapter adapter;

    public MediaDiffCallback(MediaAdapter mediaAdapter) {
        this.adapter = mediaAdapter;
    }

    @Override
    public final boolean areContentsTheSame(int oldPosition, int newPosition) {
        return ((MediaModel) adapter.mediaList.get(oldPosition)).equals(adapter.mediaList.get(newPosition));
    }

    @Override
    public final boolean areItemsTheSame(int oldPosition, int newPosition) {
        return ((MediaModel) adapter.mediaList.get(oldPosition)).getId() == ((MediaModel) adapter.mediaList.get(newPosition)).getId();
    }

    @Override
    public final int getNewListSize() {
        return adapter.mediaList.size();
    }

    @Override
    public final int getOldListSize() {
        return adapter.mediaList.size();
    }
}
