/*
 * Pauses Glide image requests for the fragment's activity while a RecyclerView scrolls, and
 * resumes them at scroll state 0 (SCROLL_STATE_IDLE), so thumbnails load once the list settles.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class GlideScrollListener3 extends RecyclerView.OnScrollListener {
    public final VideoFragment fragment;

    public GlideScrollListener3(VideoFragment videoFragment) {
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
