/*
 * Hides the scroll-to-top button while the list's first item is visible and shows it otherwise.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;

public final class ScrollListener2 extends RecyclerView.OnScrollListener {
    public final MediaDisplayActivity activity;

    public ScrollListener2(MediaDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The cast assumes a LinearLayoutManager or a subclass such as GridLayoutManager; any
        // other layout manager throws ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        MediaDisplayActivity activity = this.activity;
        // A null manager, or a first visible position of 5 or -1 (no items), shows the button;
        // only position 0 hides it.
        if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            activity.scrollToTopButton.setVisibility(8);
        } else {
            activity.scrollToTopButton.setVisibility(0);
        }
    }
}
