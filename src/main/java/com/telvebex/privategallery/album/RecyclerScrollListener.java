/*
 * Pauses Glide image loading for the preview activity while the list is moving, and resumes it
 * when scrolling stops.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.activity.PreviewActivity;

public final  class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final PreviewActivity activity;

    public RecyclerScrollListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollStateChanged( RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // State 0 is the idle scroll state. Both dragging and settling pause requests, so a fling
        // loads no images until it stops.
        if (newState == 0) {
            Glide.with(activity).resumeRequests();
        } else {
            Glide.with(activity).pauseRequests();
        }
    }
}
