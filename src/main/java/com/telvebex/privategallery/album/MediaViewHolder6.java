/*
 * Holds four ImageView slots for one RecyclerView row; the constructor leaves them null, so
 * callers must assign them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder6 extends RecyclerView.ViewHolder {
    public ImageView thumbnail, playIcon, selectionIcon, favoriteIcon;
    public MediaViewHolder6(View itemView) {
        super(itemView);

    }
}
