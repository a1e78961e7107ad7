/*
 * Pauses Glide image requests while the recycler view is moving and resumes them once scrolling
 * stops. The requests are tied to the owning fragment's activity.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class GlideScrollListener6 extends RecyclerView.OnScrollListener {
    public final RefreshFlags owner;

    public GlideScrollListener6(RefreshFlags fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onScrollStateChanged(final RecyclerView view, final int newState) {
        super.onScrollStateChanged(view, newState);
        // 0 is RecyclerView.SCROLL_STATE_IDLE; dragging and settling both pause.
        if (newState == 0) {
            Glide.with(this.owner.getActivity()).resumeRequests();
        } else {
            Glide.with(this.owner.getActivity()).pauseRequests();
        }
    }
}
