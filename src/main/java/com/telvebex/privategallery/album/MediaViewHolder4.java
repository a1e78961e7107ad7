/*
 * Holds one grid cell's views for a RecyclerView; the constructor only passes the view to the base
 * class, so every field starts null until assigned.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder4 extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView playIcon;
    public ImageView selectionIcon;
    public TextView titleView;
    public ImageView thumbnailView;

    public MediaViewHolder4(View view) {
        super(view);
    }
}
