/*
 * Holds one photo cell's thumbnail and check mark; the listeners switch checkView between visible
 * and gone.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnailView;
    public View checkView;

    public MediaViewHolder2(View view) {
        super(view);
    }
}
