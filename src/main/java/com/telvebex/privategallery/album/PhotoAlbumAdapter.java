/*
 * RecyclerView adapter that shows a grid of media thumbnails from a list of MediaModel items and
 * marks the ones held in the controller's selection. onCreateViewHolder inflates a photo item
 * layout and caches its thumbnail and check views in the holder, and onBindViewHolder loads the
 * item's file with Glide and attaches click, long-click, crop and edit listeners. Selection state
 * lives in the AlbumController, not in the adapter.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public final class PhotoAlbumAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final int viewType;
    public final FragmentActivity activity;
    public final AlbumController controller;

    public PhotoAlbumAdapter(AlbumController controller, FragmentActivity activity, ArrayList arrayList) {
        // Fixed at 1, so each switch below always takes its default branch and a single view type
        // is used.
        this.viewType = 1;
        this.controller = controller;
        this.activity = activity;
        // The given list is stored as is, so later changes to it show up in the item count once
        // the adapter is notified.
        this.items = arrayList;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            default:
                return this.items.size();
        }
    }

    @Override
    public final int getItemViewType(int i) {
        switch (this.viewType) {
            default:
                return this.viewType;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.viewType) {
            default:
                MediaModel mediaModel = (MediaModel) this.items.get(i);
                MediaViewHolder2 mediaViewHolder = (MediaViewHolder2) viewHolder;
                FragmentActivity fragmentActivity = this.activity;
                Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, fragmentActivity);
                Glide.with((Context) fragmentActivity).load(mediaModel.getFilePath()).into(mediaViewHolder.thumbnailView);
                // The check overlay is shown only when this item is itself selected.
                mediaViewHolder.checkView.setVisibility(this.controller.selectedItems.contains(mediaModel) ? 0 : 8);
                mediaViewHolder.itemView.setOnLongClickListener(new MediaLongClickListener(this, mediaModel, mediaViewHolder));
                // The crop and edit buttons belong to the controller, so each bind replaces their
                // listeners and they end up bound to the most recently bound holder.
                this.controller.btnCrop.setOnClickListener(new CropClickListener2(this, mediaViewHolder));
                this.controller.btnEdit.setOnClickListener(new EditClickListener(this, mediaViewHolder));
                // The click listener captures the position at bind time, so it keeps that index
                // until the item is bound again.
                mediaViewHolder.itemView.setOnClickListener(new MediaClickListener(this, i));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.viewType) {
            default:
                // The view is inflated without attaching it to the parent, which RecyclerView
                // needs because it adds item views itself.
                View inflate = WindowUtils.inflate(viewGroup, R.layout.caller_photo_item, viewGroup, false);
                MediaViewHolder2 mediaViewHolder = new MediaViewHolder2(inflate);
                mediaViewHolder.thumbnailView = (ImageView) inflate.findViewById(R.id.imageViewThumbnail);
                mediaViewHolder.checkView = inflate.findViewById(R.id.selectedshow);
                return mediaViewHolder;
        }
    }
}
