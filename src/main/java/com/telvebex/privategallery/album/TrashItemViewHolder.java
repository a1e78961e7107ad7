/*
 * View holder for one trash list item with four image views; the constructor only passes the view
 * to the superclass, so the fields start null.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class TrashItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView lockIcon;
    public ImageView selectedOverlay;
    public ImageView thumbnail;
    public ImageView typeIcon;

    public TrashItemViewHolder(View view) {
        super(view);
    }
}
