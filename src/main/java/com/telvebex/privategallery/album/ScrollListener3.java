/*
 * Shows the trash activity's scroll-to-top button once the list is scrolled past its first item
 * and hides it again at the top.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;

public final class ScrollListener3 extends RecyclerView.OnScrollListener {
    public final TrashActivity activity;

    public ScrollListener3(TrashActivity trashActivity) {
        this.activity = trashActivity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // The cast assumes a LinearLayoutManager or subclass. A null manager falls to the else
        // branch and shows the button; 8 is View.GONE and 0 is View.VISIBLE.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // hide the scroll-to-top button while the first item is visible
        if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            this.activity.scrollToTopButton.setVisibility(8);
        } else {
            this.activity.scrollToTopButton.setVisibility(0);
        }
    }
}
