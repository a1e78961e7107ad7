/*
 * Holds the views of one saved-media cell. The adapter assigns its four image fields after
 * construction, so they stay null until then.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView playIcon;
    public ImageView shareButton;
    public ImageView deleteButton;

    public GalleryItemViewHolder(View view) {
        super(view);
    }
}
