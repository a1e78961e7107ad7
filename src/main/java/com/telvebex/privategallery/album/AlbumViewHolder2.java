/*
 * Holds the views of one album row for a RecyclerView. The constructor only passes the item view
 * to the superclass, so every field stays null until other code assigns it.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder2 extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView countView;
    public ImageView thumbnailView;
    public LinearLayout containerLayout;
    public ImageView iconView;
    public ImageView checkView;
    public ImageView moreView;

    public AlbumViewHolder2(View view) {
        super(view);
    }
}
