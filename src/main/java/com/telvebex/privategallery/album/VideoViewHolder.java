/*
 * A RecyclerView view holder with five view slots that the constructor leaves null; the code that
 * creates the holder must fill them before binding uses them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView titleText;
    public TextView subtitleText;
    public TextView countText;
    public LinearLayout container;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
