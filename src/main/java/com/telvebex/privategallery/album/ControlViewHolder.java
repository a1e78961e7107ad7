/*
 * Holds one row's icon and label views; both fields stay null until the adapter's
 * onCreateViewHolder assigns them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ControlViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView textView;

    public ControlViewHolder(View view) {
        super(view);
    }
}
