/*
 * Shows or hides the fast-scroll thumb and the viewType view as the list scrolls, and hides both
 * once the first item is back in view.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ThumbScrollListener extends RecyclerView.OnScrollListener {
    public final VideoFragment fragment;

    public ThumbScrollListener(VideoFragment videoFragment) {
        this.fragment = videoFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        VideoFragment videoFragment = this.fragment;
        // i2 is the vertical scroll delta; a positive value means scrolling toward the end, which
        // shows both.
        if (i2 > 0) {
            videoFragment.binding.recyclerView.setThumbEnabled(true);
            videoFragment.binding.viewType.setVisibility(View.VISIBLE);
        } else {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            // GridLayoutManager extends LinearLayoutManager, so grids are covered too. Any other
            // layout manager leaves both views unchanged here.
            if (layoutManager instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
                    videoFragment.binding.viewType.setVisibility(View.GONE);
                    videoFragment.binding.recyclerView.setThumbEnabled(false);
                } else {
                    videoFragment.binding.viewType.setVisibility(View.VISIBLE);
                }
            }
            if (i2 > 0) {
                videoFragment.binding.recyclerView.setThumbEnabled(true);
            } else if (videoFragment.isPaused) {
                videoFragment.isPaused = false;
                videoFragment.binding.recyclerView.setThumbEnabled(true);
            }
        }
    }
}
