/*
 * Shows the fifthImage view while the list is scrolled away from its top, and hides it when the
 * first item is visible again.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvebex.privategallery.album.activity.FavouriteActivity;

public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final FavouriteActivity activity;

    public ScrollListener(FavouriteActivity favouriteActivity) {
        this.activity = favouriteActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // The cast also works for GridLayoutManager, which extends LinearLayoutManager. With no
        // layout manager the image is shown.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        FavouriteActivity favouriteActivity = this.activity;
        if (linearLayoutManager != null && linearLayoutManager.findFirstVisibleItemPosition() == 0) {
            favouriteActivity.binding.fifthImage.setVisibility(8);
        } else {
            favouriteActivity.binding.fifthImage.setVisibility(0);
        }
    }
}
