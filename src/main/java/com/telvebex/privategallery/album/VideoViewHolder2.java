/*
 * Holds a row's thumbnail, duration text and duration container; VideoSearchAdapter fills these
 * fields right after construction, so they are null before that.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder2 extends RecyclerView.ViewHolder {
    public TextView durationView;
    public LinearLayout durationLayout;
    public ImageView thumbnailView;

    public VideoViewHolder2(View view) {
        super(view);
    }
}
