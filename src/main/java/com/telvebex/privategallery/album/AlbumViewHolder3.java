/*
 * Caches the title, count and thumbnail views of one album row; the fields stay null until
 * onCreateViewHolder assigns them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder3 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView totalView;
    public ImageView thumbnailView;

    public AlbumViewHolder3(View view) {
        super(view);
    }
}
