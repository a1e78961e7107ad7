/*
 * Holds the views of one media cell; the fields start null and are filled by
 * MediaAdapter.onCreateViewHolder right after construction, before any bind reads them.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class MediaViewHolder3 extends RecyclerView.ViewHolder {
    public LinearLayout durationLayout;
    public LinearLayout selectLayout;
    public ImageView selectIcon;
    public ImageView pinIcon;
    public ImageView thumbnail;

    public MediaViewHolder3(View view) {
        super(view);
    }
}
