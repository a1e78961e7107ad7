/*
 * Holder for one grid cell; its fields start null and are filled by
 * MediaAdapter2.onCreateViewHolder through findViewById before any bind reads them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView durationText;
    public LinearLayout durationLayout;
    public LinearLayout selectLayout;
    public ImageView selectImage;
    public ImageView thumbnailImage;

    public ItemViewHolder(View view) {
        super(view);
    }
}
