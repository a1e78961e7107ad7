/*
 * Pauses Glide image requests for the fragment's activity while the list is dragged or settling,
 * and resumes them once scrolling goes idle, so thumbnails load only after the list stops.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class ScrollGlideListener extends RecyclerView.OnScrollListener {
    public final PhotoFragment fragment;


    public ScrollGlideListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            Glide.with(fragment.getActivity()).resumeRequests();
        } else {
            Glide.with(fragment.getActivity()).pauseRequests();
        }
    }
}
