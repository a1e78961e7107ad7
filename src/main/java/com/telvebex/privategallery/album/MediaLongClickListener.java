/*
 * Marks a photo as selected on long press, using the controller's shared counter and list so the
 * crop and edit actions know what to act on.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.model.MediaModel;

public final class MediaLongClickListener implements View.OnLongClickListener {
    public final PhotoAlbumAdapter fragment;
    public final MediaModel mediaModel;
    public final MediaViewHolder2 holder;

    public MediaLongClickListener(PhotoAlbumAdapter photoAlbumAdapter, MediaModel mediaModel, MediaViewHolder2 mediaViewHolder2) {
        this.fragment = photoAlbumAdapter;
        this.mediaModel = mediaModel;
        this.holder = mediaViewHolder2;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_img_long_click");
        PhotoAlbumAdapter photoAlbumAdapter = this.fragment;
        // Every long press raises the shared count, even on items that are not added.
        int i = ++photoAlbumAdapter.controller.selectedCount;
        // Only the first long-pressed item is added to the selection.
        if (i == 1) {
            photoAlbumAdapter.controller.selectedItems.add(this.mediaModel);
            this.holder.checkView.setVisibility(0);
            this.holder.itemView.setOnClickListener(null);
        } else {
            this.holder.itemView.setOnLongClickListener(null);
            this.holder.itemView.setOnClickListener(null);
        }
        // Returning false leaves the event unconsumed, and the click listener is already cleared
        // in both branches.
        return false;
    }
}
