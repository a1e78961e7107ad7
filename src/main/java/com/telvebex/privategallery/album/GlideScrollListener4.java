/*
 * Pauses Glide image requests for the host AllFolderFragment's activity while a RecyclerView
 * scrolls, and resumes them once scrolling stops.
 */
package com.telvebex.privategallery.album;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class GlideScrollListener4 extends RecyclerView.OnScrollListener {
    public final AllFolderFragment fragment;

    public GlideScrollListener4(AllFolderFragment allFolderFragment) {
        this.fragment = allFolderFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        Fragment fragment = this.fragment;
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging (1) and settling (2) pause
        // requests.
        if (i == 0) {
            Glide.with(fragment.getActivity()).resumeRequests();
        } else {
            Glide.with(fragment.getActivity()).pauseRequests();
        }
    }
}
