/*
 * Pauses the activity's Glide image requests while the RecyclerView is moving and resumes them
 * once scrolling stops. Thumbnail loading therefore waits until the list comes to rest.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

public final class GlideResumeScrollListener extends RecyclerView.OnScrollListener {
    public final DataDisplayActivity activity;

    public GlideResumeScrollListener(DataDisplayActivity dataDisplayActivity) {
        this.activity = dataDisplayActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        DataDisplayActivity dataDisplayActivity = this.activity;

        // The ternary turns the check into 1 or 0 and compares with 0, so this is just newState ==
        // SCROLL_STATE_IDLE; dragging and settling both pause.
        if (((newState == RecyclerView.SCROLL_STATE_IDLE) ? 1 : 0) != 0) {
            Glide.with(dataDisplayActivity).resumeRequests();
        } else {
            Glide.with(dataDisplayActivity).pauseRequests();
        }
    }

}
