/*
 * Holds the views of one favourites grid cell. FavouriteAdapter.onCreateViewHolder fills the
 * fields right after construction, so they are null until then.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder5 extends RecyclerView.ViewHolder {
    public LinearLayout durationLayout;
    public TextView durationText;
    public LinearLayout selectLayout;
    public ImageView selectIcon;
    public ImageView thumbnail;

    public MediaViewHolder5(View view) {
        super(view);
    }
}
