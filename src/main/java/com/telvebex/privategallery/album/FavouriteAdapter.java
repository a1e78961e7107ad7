/*
 * Binds the favourites list to a RecyclerView grid of thumbnails and keeps each cell's check state
 * in step with the activity's selectedItems list. The adapter holds the FavouriteActivity that
 * owns the selection, the isSelecting flag and the title views. Each bind attaches a fresh click
 * and long-click listener that reads and changes that shared state. Video files, judged only by
 * file name suffix, also get a duration badge.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

public final class FavouriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final FavouriteActivity activity;
    public final Context context;
    public final List<MediaModel> items;
    /**
     * Returned for every position; 0, 1 and 2 all inflate the same raw_item layout.
     */
    public int viewType = 1;

    public FavouriteAdapter(FavouriteActivity favouriteActivity, Context context, List<MediaModel> list) {
        this.activity = favouriteActivity;
        this.context = context;
        this.items = list;
        // Each new adapter replaces the activity's selection with an empty list, so rebuilding the
        // adapter drops any selection.
        favouriteActivity.selectedItems = new ArrayList<>();
    }

    /**
     * Empties the selection, rebinds every cell so the check icons clear, and rewrites the
     * selected and total counts in the title bar. isSelecting is left as it was.
     */
    public final void clearSelection() {
        FavouriteActivity favouriteActivity = this.activity;
        favouriteActivity.selectedItems.clear();
        notifyDataSetChanged();
        TextView textView = favouriteActivity.binding.titleText;
        StringBuilder builder = new StringBuilder();
        CommonHelper.setCountTextList(favouriteActivity.selectedItems, builder, " /", textView);
        TextView textView2 = favouriteActivity.binding.subtitleText;
        StringBuilder builder2 = new StringBuilder();
        CommonHelper.setCountText(this.items, builder2, " ", textView2);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return this.viewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaModel mediaModel = this.items.get(i);
        MediaViewHolder5 mediaViewHolder5 = (MediaViewHolder5) viewHolder;
        String fileName = mediaModel.getFileName();
        // A name counts as video when it ends in one of these suffixes. The match is
        // case-sensitive, so "clip.MP4" is treated as an image and gets no duration badge.
        if (fileName.endsWith(".mp4") || fileName.endsWith("video/mp4") || fileName.endsWith(".avi") || fileName.endsWith(".mkv") || fileName.endsWith(".mov") || fileName.endsWith(".wmv") || fileName.endsWith(".flv") || fileName.endsWith(".webm") || fileName.endsWith(".3gp") || fileName.endsWith(".ogv") || fileName.endsWith(".qt") || fileName.endsWith(".ts") || fileName.endsWith(".vob") || fileName.endsWith(".mpeg")) {
            // 0 is View.VISIBLE and 8 is View.GONE; GONE also removes the badge from the layout
            // rather than only hiding it.
            mediaViewHolder5.durationLayout.setVisibility(0);
            String duration = Utils.getDuration(mediaModel.getDuration());
            mediaViewHolder5.durationText.setText(duration);
        } else {
            mediaViewHolder5.durationLayout.setVisibility(8);
        }
        Context context = this.context;
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context);
        FavouriteActivity favouriteActivity = this.activity;
        // Glide refuses to start a load for a destroyed activity, so thumbnails are skipped once
        // the screen is closing.
        if (!favouriteActivity.isFinishing() && !favouriteActivity.isDestroyed()) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(mediaModel.getFilePath()).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(15)))).placeholder(resourceFromAttr)).into(mediaViewHolder5.thumbnail);
        }
        // The check icon follows membership in selectedItems, so any change there needs a notify
        // call before it shows.
        if (favouriteActivity.selectedItems.contains(mediaModel)) {
            mediaViewHolder5.selectIcon.setImageDrawable(context.getDrawable(R.drawable.ic_select_item));
        } else {
            mediaViewHolder5.selectIcon.setImageDrawable(context.getDrawable(R.drawable.ic_unselct));
        }
        // Check overlays appear on the cells only while the activity is in selection mode.
        if (favouriteActivity.adapter.activity.isSelecting) {
            mediaViewHolder5.selectLayout.setVisibility(0);
        } else {
            mediaViewHolder5.selectLayout.setVisibility(8);
        }
        // Listeners are recreated on each bind and keep the position from this bind, which
        // MediaItemClickListener2 uses to open the preview.
        viewHolder.itemView.setOnLongClickListener(new MediaItemLongClickListener(this, mediaModel));
        viewHolder.itemView.setOnClickListener(new MediaItemClickListener2(this, mediaModel, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (i == 0) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (i == 1) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (i == 2) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        }
        MediaViewHolder5 mediaViewHolder5 = new MediaViewHolder5(view);
        mediaViewHolder5.selectLayout = (LinearLayout) view.findViewById(R.id.ll_select);
        mediaViewHolder5.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        mediaViewHolder5.durationText = (TextView) view.findViewById(R.id.textViewDuration);
        mediaViewHolder5.durationLayout = (LinearLayout) view.findViewById(R.id.ll_duration);
        mediaViewHolder5.thumbnail = (ImageView) view.findViewById(R.id.imageViewThumbnail);
        return mediaViewHolder5;
    }
}
