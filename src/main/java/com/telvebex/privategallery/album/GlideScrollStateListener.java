/*
 * Stops Glide from starting image loads for the fragment's activity while the attached list is
 * dragged or flinging. Any non-zero state pauses requests, and state 0 (SCROLL_STATE_IDLE) resumes
 * them.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class GlideScrollStateListener extends RecyclerView.OnScrollListener {
    public final VideoFragment fragment;

    public GlideScrollStateListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        if (i == 0) {
            Glide.with(this.fragment.getActivity()).resumeRequests();
        } else {
            Glide.with(this.fragment.getActivity()).pauseRequests();
        }
    }
}
