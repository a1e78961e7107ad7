/*
 * Attached to the move-to album sheet's list, it ties a Glide request manager, taken from the
 * fragment's activity, to the list's scroll state.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

// Pauses Glide image loading while the list is scrolling.
public final class GlideScrollListener2 extends RecyclerView.OnScrollListener {
    public final PhotoFragment fragment;

    public GlideScrollListener2(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        PhotoFragment photoFragment = this.fragment;
        // State 0 is SCROLL_STATE_IDLE; dragging and settling both pause, so loads queued during a
        // fling start once it stops.
        if (i == 0) {
            Glide.with(photoFragment.getActivity()).resumeRequests();
        } else {
            Glide.with(photoFragment.getActivity()).pauseRequests();
        }
    }
}
