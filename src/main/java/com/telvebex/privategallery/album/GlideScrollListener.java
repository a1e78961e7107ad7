/*
 * Pauses Glide image loading while the list scrolls and resumes it once scrolling stops. The host
 * fragment's activity is used as the Glide scope.
 */
package com.telvebex.privategallery.album;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

public final class GlideScrollListener extends RecyclerView.OnScrollListener {
    public final AllFolderFragment fragment;

    public GlideScrollListener(AllFolderFragment o) {
        super();
        this.fragment = o;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        Fragment host = this.fragment;
        // 0 is RecyclerView.SCROLL_STATE_IDLE, so both dragging and settling pause requests.
        if (newState == 0) {
            Glide.with(host.getActivity()).resumeRequests();
        } else {
            Glide.with(host.getActivity()).pauseRequests();
        }
    }
}
