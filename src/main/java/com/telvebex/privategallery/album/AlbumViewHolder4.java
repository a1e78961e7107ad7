/*
 * Plain holder for one album row's container, thumbnail and two text views; the fields stay null
 * until AlbumAdapter2.onCreateViewHolder assigns them right after construction.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AlbumViewHolder4 extends RecyclerView.ViewHolder {
    public LinearLayout llItem;
    public ImageView image;
    public TextView albumName;
    public TextView albumSize;

    public AlbumViewHolder4(View itemView) {
        super(itemView);
    }
}
