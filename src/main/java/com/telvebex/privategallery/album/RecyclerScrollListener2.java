/*
 * Pauses Glide image requests while the preview screen's RecyclerView moves and resumes them once
 * it settles, so image loading waits until scrolling stops.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.activity.PreviewActivity;

public final class RecyclerScrollListener2 extends RecyclerView.OnScrollListener {
    public final PreviewActivity activity;

    public RecyclerScrollListener2(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
    public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
        super.onScrollStateChanged(recyclerView, i);
        // 0 is the idle state; both dragging and settling pause requests.
        if (i == 0) {
            Glide.with(this.activity).resumeRequests();
        } else {
            Glide.with(this.activity).pauseRequests();
        }
    }
}
