/*
 * Binds a list of media items to grid cells for a MediaDisplayActivity, marking a cell as selected
 * when the activity's selectedList contains its item. The items list is final and shared.
 * LoadMediaTask refills it in place, and ToolbarClickListener reads it for select-all; each then
 * calls notifyDataSetChanged to redraw.
 */
package com.telvebex.privategallery.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

public final class MediaGridAdapter extends RecyclerView.Adapter {
    public final MediaDisplayActivity context;
    public final List items;
    public final MediaDisplayActivity activity;

    /**
     * The first argument is stored in activity and the second in context. activity is the one
     * whose selection and import button are used during binding.
     */
    public MediaGridAdapter(MediaDisplayActivity context, MediaDisplayActivity activity, List items) {

        this.activity = context;
        this.context = activity;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaViewHolder6 mediaViewHolder6 = (MediaViewHolder6) holder;
        MediaModel mediaModel = (MediaModel) this.items.get(position);
        MediaDisplayActivity mediaDisplayActivity = this.activity;
        // contains uses MediaModel's equals, so a cell shows as selected only when an equal model
        // is in selectedList.
        if (mediaDisplayActivity.selectedList.contains(mediaModel)) {
            mediaViewHolder6.selectionIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_select_item));
        } else {
            mediaViewHolder6.selectionIcon.setImageDrawable(this.context.getDrawable(R.drawable.ic_unselct));
        }

        // Listeners are created anew on every bind, and the position is captured at bind time.
        mediaViewHolder6.favoriteIcon.setOnClickListener(new ItemClickListener(position, 3, this));
        // The import button belongs to the activity, not the cell, yet its listener is reassigned
        // on every bind.
        mediaDisplayActivity.importButton.setOnClickListener(new BackClickListener(this, 2));
        mediaViewHolder6.itemView.setOnClickListener(new AlbumNameConfirmListener(3, this, mediaModel));
        if (MediaDisplayActivity.isVideoFile(mediaModel.getFilePath())) {
            mediaViewHolder6.playIcon.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder6.playIcon.setVisibility(View.GONE);
        }
        ((RequestBuilder) Glide.with(this.context)
                        .load(mediaModel.getFilePath())
                        .placeholder(android.R.drawable.ic_menu_gallery))
                .into(mediaViewHolder6.thumbnail);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view to the parent itself; the
        // parent only supplies layout parameters.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.item_media, parent, false);

        MediaViewHolder6 mediaViewHolder6 = new MediaViewHolder6(inflate);
        mediaViewHolder6.thumbnail = (ImageView) inflate.findViewById(R.id.imageView);
        mediaViewHolder6.playIcon = (ImageView) inflate.findViewById(R.id.isvideo);
        mediaViewHolder6.selectionIcon = (ImageView) inflate.findViewById(R.id.iv_select);
        mediaViewHolder6.favoriteIcon = (ImageView) inflate.findViewById(R.id.iv_preview);
        return mediaViewHolder6;
    }

}
