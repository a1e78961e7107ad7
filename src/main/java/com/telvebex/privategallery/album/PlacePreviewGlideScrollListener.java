/*
 * Pauses Glide image requests for PlacePreviewActivity while its RecyclerView is moving, and
 * resumes them once it settles.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class PlacePreviewGlideScrollListener extends RecyclerView.OnScrollListener {
    public final PlacePreviewActivity activity;

    public PlacePreviewGlideScrollListener(PlacePreviewActivity placePreviewActivity) {
        this.activity = placePreviewActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        PlacePreviewActivity placePreviewActivity = this.activity;
        // 0 is SCROLL_STATE_IDLE. Dragging and settling both pause requests, so image loads wait
        // until scrolling fully stops.
        if (i == 0) {
            Glide.with(placePreviewActivity).resumeRequests();
        } else {
            Glide.with(placePreviewActivity).pauseRequests();
        }
    }
}
