/*
 * Holds a card and three image views for one list row; the constructor assigns none of them, so
 * whatever creates the holder must set them before use.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder2 extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView imageView;
    public ImageView imageView2;
    public ImageView imageView3;

    public ReminderViewHolder2(View view) {
        super(view);
    }
}
