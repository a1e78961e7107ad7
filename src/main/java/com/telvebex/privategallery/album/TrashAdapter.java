/*
 * Shows the trash items as a grid of media cells bound from a list of MediaItem3. Selection state
 * comes from the owning TrashActivity's selectedItems. Each bind marks a cell as selected or not,
 * shows a video badge for video extensions and loads a thumbnail with Glide. It also wires the
 * cell, the preview icon and the screen's delete and restore buttons to their listeners.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvebex.privategallery.album.Recyclebin.TrashActivity;

import java.util.ArrayList;

public final class TrashAdapter extends RecyclerView.Adapter {
    public final TrashActivity activity;
    public final TrashActivity context;
    /**
     * Backing list; its size is the item count and bind positions index into it.
     */
    public final ArrayList items;
    public final ArrayList selectedItems = new ArrayList();
    public Dialog previewDialog;

    public TrashAdapter(TrashActivity trashActivity, TrashActivity trashActivity3, ArrayList arrayList) {
        this.activity = trashActivity;
        this.context = trashActivity3;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_media, viewGroup, false);
        TrashItemViewHolder trashItemViewHolder = new TrashItemViewHolder(inflate);
        trashItemViewHolder.thumbnail = (ImageView) inflate.findViewById(R.id.imageView);
        // Names differ from ids: the isvideo view is held as selectedOverlay, iv_select as
        // typeIcon and iv_preview as lockIcon, and bind uses them by those names.
        trashItemViewHolder.selectedOverlay = (ImageView) inflate.findViewById(R.id.isvideo);
        trashItemViewHolder.typeIcon = (ImageView) inflate.findViewById(R.id.iv_select);
        trashItemViewHolder.lockIcon = (ImageView) inflate.findViewById(R.id.iv_preview);
        return trashItemViewHolder;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrashItemViewHolder trashItemViewHolder = (TrashItemViewHolder) viewHolder;
        MediaItem3 mediaItem3 = (MediaItem3) this.items.get(i);
        // Selection is read from the activity's list, not from this adapter's selectedItems.
        if (this.activity.selectedItems.contains(mediaItem3)) {
            trashItemViewHolder.typeIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_select_item));
        } else {
            trashItemViewHolder.typeIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_unselct));
        }
        // The preview tap receives the position captured at bind time.
        trashItemViewHolder.lockIcon.setOnClickListener(new ItemClickListener(i, 8, this));
        trashItemViewHolder.itemView.setOnClickListener(new AlbumNameConfirmListener(7, this, mediaItem3));
        // Same case-sensitive six-ending video test as in ClickAction2.
        if (mediaItem3.third.endsWith(".MOV") || mediaItem3.third.endsWith(".mp4") || mediaItem3.third.endsWith(".mkv") || mediaItem3.third.endsWith(".mov") || mediaItem3.third.endsWith(".avi") || mediaItem3.third.endsWith(".wmv")) {
            trashItemViewHolder.selectedOverlay.setVisibility(View.VISIBLE);
        } else {
            trashItemViewHolder.selectedOverlay.setVisibility(8);
        }
        // From API 30 the thumbnail loads from the item's second field, and below it from the path
        // in third; the stock gallery icon shows while it loads.
        if (Build.VERSION.SDK_INT >= 30) {
            ((RequestBuilder) Glide.with(this.context).load(mediaItem3.second).placeholder(android.R.drawable.ic_menu_gallery)).into(trashItemViewHolder.thumbnail);
        } else {
            ((RequestBuilder) Glide.with(this.context).load(mediaItem3.third).placeholder(android.R.drawable.ic_menu_gallery)).into(trashItemViewHolder.thumbnail);
        }
        // The screen's delete and restore buttons get new listeners on every bind, pointing at
        // this adapter with codes 0 and 1.
        this.activity.deleteLayout.setOnClickListener(new TrashDialogClickListener(this, 0));
        this.activity.restoreLayout.setOnClickListener(new TrashDialogClickListener(this, 1));
    }
}
