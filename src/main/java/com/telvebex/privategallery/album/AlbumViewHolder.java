/*
 * Holds one album row's root view and four view slots that the constructor leaves null; they stay
 * null until assigned from outside.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView thumbnailView;
    public ImageView iconView;

    public AlbumViewHolder(View view) {
        super(view);
    }
}
