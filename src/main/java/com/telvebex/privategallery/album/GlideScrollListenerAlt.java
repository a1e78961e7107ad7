/*
 * Holds Glide requests for the activity while the list is being dragged or is settling, and lets
 * them run again when it goes idle.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;

public final class GlideScrollListenerAlt extends RecyclerView.OnScrollListener {
    public final ShowFolderItemActivity activity;

    public GlideScrollListenerAlt(ShowFolderItemActivity showFolderItemActivity) {
        this.activity = showFolderItemActivity;
    }

    public final void onScrollStateChanged(RecyclerView recyclerView, int n) {
        super.onScrollStateChanged(recyclerView, n);
        // Scroll state 0 means idle, which resumes loading; any other state, touch drag or fling,
        // pauses it.
        if (n == 0) {
            Glide.with((ShowFolderItemActivity) this.activity).resumeRequests();
        } else {
            Glide.with((ShowFolderItemActivity) this.activity).pauseRequests();
        }
    }
}
