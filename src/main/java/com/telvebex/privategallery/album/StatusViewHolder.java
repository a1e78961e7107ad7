/*
 * Holds the card, thumbnail and play, share and delete icons of one row; the fields stay null
 * until StatusesAdapter.onCreateViewHolder assigns them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView deleteView;
    public ImageView imageView;
    public ImageView playView;
    public ImageView shareView;

    public StatusViewHolder(View view) {
        super(view);
    }

}
