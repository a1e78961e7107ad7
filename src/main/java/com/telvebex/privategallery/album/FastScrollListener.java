/*
 * Reacts to scrolling of the fragment's list by showing or hiding the viewType view and turning
 * the fast-scroll thumb on or off. At the top (first visible item 0) viewType is hidden and the
 * thumb disabled, but a downward scroll in the same call re-enables the thumb. When the fragment's
 * isPaused flag is true, the next non-downward scroll clears it and re-enables the thumb.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FastScrollListener extends RecyclerView.OnScrollListener {
    public final PhotoFragment fragment;

    public FastScrollListener(PhotoFragment photoFragment) {
        this.fragment = photoFragment;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        PhotoFragment photoFragment = this.fragment;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Visibility 0 is VISIBLE and 8 is GONE; a null layout manager also counts as not at
            // the top.
            if (linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0) {
                photoFragment.binding.viewType.setVisibility(0);
            } else {
                photoFragment.binding.viewType.setVisibility(8);
                photoFragment.binding.recyclerView.setThumbEnabled(false);
            }
        }
        // i2 is the vertical delta, and a positive value means scrolling down the list.
        if (i2 > 0) {
            photoFragment.binding.recyclerView.setThumbEnabled(true);
        } else if (photoFragment.isPaused) {
            photoFragment.isPaused = false;
            photoFragment.binding.recyclerView.setThumbEnabled(true);
        }
    }
}
