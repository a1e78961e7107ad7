package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of one media cell; the constructor only passes the view to
 * RecyclerView.ViewHolder and leaves all five fields null until they are assigned.
 */
public final class MediaViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout infoLayout;
    public TextView nameText;
    public LinearLayout selectionLayout;
    public ImageView thumbnail;
    public ImageView iconView;

    public MediaViewHolder(View view) {
        super(view);
    }
}
