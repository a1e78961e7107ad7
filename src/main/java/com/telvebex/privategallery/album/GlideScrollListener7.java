/*
 * Pauses Glide image loading while the list moves and resumes it once scrolling stops, with
 * requests tied to the given activity's lifecycle.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;

public final class GlideScrollListener7
extends RecyclerView.OnScrollListener {
    public final ShowFolderItemActivity activity;

    public GlideScrollListener7(ShowFolderItemActivity showFolderItemActivity) {
        this.activity = showFolderItemActivity;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int n) {
        super.onScrollStateChanged(recyclerView, n);
        // State 0 is SCROLL_STATE_IDLE; both dragging and settling pause requests, so images load
        // only after the list comes to rest.
        if (n == 0) {
            Glide.with((ShowFolderItemActivity) this.activity).resumeRequests();
        } else {
            Glide.with((ShowFolderItemActivity) this.activity).pauseRequests();
        }
    }
}
