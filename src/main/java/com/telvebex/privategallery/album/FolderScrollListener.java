/*
 * Reacts to scrolling of the folder list by showing the view-type control once the first row
 * scrolls away and by turning the fast-scroll thumb back on.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class FolderScrollListener extends RecyclerView.OnScrollListener {

    public final  AllFolderFragment owner;

    public FolderScrollListener(AllFolderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled( RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);

        AllFolderFragment allFolderFragment = this.owner;

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // A missing layout manager counts as scrolled away, so the control shows; it hides only
        // when row 0 is the first visible item.
        if (linearLayoutManager == null || linearLayoutManager.findFirstVisibleItemPosition() != 0) {
            allFolderFragment.binding.viewType.setVisibility(View.VISIBLE);
        } else {
            allFolderFragment.binding.viewType.setVisibility(View.GONE);
        }
        // A positive dy means a downward scroll and always enables the thumb; any other scroll
        // enables it only when the paused flag is set, and that flag is cleared so this happens
        // once.
        if (i2 > 0) {
            allFolderFragment.binding.recyclerView.setThumbEnabled(true);
        } else if (allFolderFragment.paused) {
            allFolderFragment.paused = false;
            allFolderFragment.binding.recyclerView.setThumbEnabled(true);
        }
    }
}
