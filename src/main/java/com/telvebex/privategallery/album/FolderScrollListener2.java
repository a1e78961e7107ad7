/*
 * Keeps the navigation arrow and the fast-scroll thumb in step with list scrolling. The arrow is
 * hidden only while row 0 is the first visible row. The thumb is switched on by a downward scroll,
 * or by the first scroll that happens while isPaused is set.
 */
package com.telvebex.privategallery.album;

import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;

public final class FolderScrollListener2 extends RecyclerView.OnScrollListener {
    public final ShowFolderItemActivity activity;

    public FolderScrollListener2(ShowFolderItemActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        ShowFolderItemActivity activity = this.activity;
        // A null layout manager is treated as scrolled away from the top, so the arrow shows.
        if (linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0) {
            ((ImageView) activity.binding.viewNavigation).setVisibility(0);
        } else {
            ((ImageView) activity.binding.viewNavigation).setVisibility(8);
        }
        // Positive dy means a downward scroll. For dy of zero or less, the thumb is enabled only
        // if isPaused is set, and the flag is cleared so this happens once.
        if (i2 > 0) {
            ((CustomeScrollRecyclerView) activity.binding.pullBackFrame).setThumbEnabled(true);
        } else if (activity.isPaused) {
            activity.isPaused = false;
            ((CustomeScrollRecyclerView) activity.binding.pullBackFrame).setThumbEnabled(true);
        }
    }
}
