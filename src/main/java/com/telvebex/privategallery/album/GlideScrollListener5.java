/*
 * Pauses Glide requests for the activity during any scroll movement and resumes them when the
 * RecyclerView becomes idle.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

public final class GlideScrollListener5 extends RecyclerView.OnScrollListener {
    public final DataDisplayActivity activity;

    public GlideScrollListener5(DataDisplayActivity dataDisplayActivity) {
        this.activity = dataDisplayActivity;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        DataDisplayActivity dataDisplayActivity = this.activity;
        // 0 is RecyclerView.SCROLL_STATE_IDLE; states 1 (dragging) and 2 (settling) take the pause
        // branch.
        if (i == 0) {
            Glide.with(dataDisplayActivity).resumeRequests();
        } else {
            Glide.with(dataDisplayActivity).pauseRequests();
        }
    }
}
