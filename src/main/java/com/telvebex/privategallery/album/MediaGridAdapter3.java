/*
 * Shows a folder's media as a grid of thumbnails, each with a duration, a pin marker and a
 * selection check. onBindViewHolder reads the selection from moveFileList and the mode flag
 * through VideoFragment.adapter, then attaches long-click and click listeners to each row.
 * enterSelectionMode, clearSelection and exitSelectionMode keep MainActivity's static header,
 * bottom bars and count texts in step with that selection.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid adapter for a folder's MediaModel items. Selection lives in the static
 * VideoFragment.moveFileList, which is shared with the fragment and with MainActivity's
 * counters.
 */
public final class MediaGridAdapter3 extends RecyclerView.Adapter {
    public Dialog dialog;
    public final VideoFragment host;

    /**
     * Returned for every position, so all rows share one type; it must stay 0, 1 or 2, because
     * onCreateViewHolder inflates nothing for other values.
     */
    public int viewType = 1;
    public final Context context;
    public final List items;

    public MediaGridAdapter3(VideoFragment fragment, Context context, List items) {
        this.host = fragment;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        // All three types inflate the same raw_item layout.
        if (viewType == 0) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (viewType == 1) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (viewType == 2) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else {
            view = null;
        }

        MediaViewHolder4 viewHolder = new MediaViewHolder4(view);

        // playIcon (iv_select) holds the selection check image, and selectionIcon (pinfolder)
        // holds the pin marker.
        viewHolder.titleView = view.findViewById(R.id.textViewDuration);
        viewHolder.thumbnailView = view.findViewById(R.id.imageViewThumbnail);
        viewHolder.container = view.findViewById(R.id.ll_select);
        viewHolder.playIcon = view.findViewById(R.id.iv_select);
        viewHolder.selectionIcon = view.findViewById(R.id.pinfolder);

        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MediaModel model = (MediaModel) this.items.get(position);

        MediaViewHolder4 mediaHolder = (MediaViewHolder4) holder;
        mediaHolder.titleView.setText(Utils.getDuration(model.getDuration()));

        int dimension = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context);
        // Loads the item's data URI decoded at 200 × 200 px, centre-cropped and with no fade,
        // showing the theme-resolved placeholder until the image arrives.
        Glide.with(context)
                .load(model.getDatauri())
                .placeholder(dimension)
                .override(200, 200)
                .centerCrop()
                .dontAnimate()
                .into(mediaHolder.thumbnailView);
        if (model.isPinned()) {
            mediaHolder.selectionIcon.setVisibility(View.VISIBLE);
        } else {
            mediaHolder.selectionIcon.setVisibility(View.GONE);
        }

        // Selection is tested with List.contains, so it depends on MediaModel equality and scans
        // moveFileList once per bound row.
        if (VideoFragment.moveFileList.contains(model)) {
            mediaHolder.playIcon.setImageDrawable(context.getDrawable(R.drawable.ic_select_item));
        } else {
            mediaHolder.playIcon.setImageDrawable(context.getDrawable(R.drawable.ic_unselct));
        }

        // Visibility follows the selection flag of the static VideoFragment.adapter's host,
        // which need not be this.host.
        if (VideoFragment.adapter.host.isSelectionMode) {
            mediaHolder.container.setVisibility(View.VISIBLE);

        } else {
            mediaHolder.container.setVisibility(View.GONE);

        }

        // Listeners are rebuilt on each bind, so they hold this row's current model and its
        // position at bind time.
        holder.itemView.setOnLongClickListener(new MediaLongClickListener3( this, model));
        mediaHolder.itemView.setOnClickListener(new MediaItemClickListener( this, model, position));

    }


    /**
     * The passed list must not be this.items itself, since clear would empty it before addAll
     * copies from it.
     */
    public final void replaceItems(List items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    /**
     * Restores the normal header and bottom bar and drops the selection, but does not notify the
     * adapter, so rows keep their select containers until they are rebound.
     */
    public final void exitSelectionMode() {
        this.host.isSelectionMode = false;
        VideoFragment.moveFileList.clear();
        MainActivity.selectCardLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomSelectedLayout.setVisibility(View.GONE);
        MainActivity.bottomBarLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Empties the selection while staying in selection mode, redraws every row so the checks
     * clear, then rewrites both count texts from the empty selection and the full item list.
     */
    public final void clearSelection() {
        VideoFragment fragment = this.host;
        fragment.isPendingRequest = false;
        ArrayList list = VideoFragment.moveFileList;
        list.clear();
        notifyDataSetChanged();
        TextView textView = MainActivity.totalText;
        StringBuilder sb = new StringBuilder();
        CommonHelper.setCountTextList(list, sb, " /", textView);
        TextView textView2 = MainActivity.totalText1;
        StringBuilder stringBuilder1 = new StringBuilder();
        CommonHelper.setCountText(items, stringBuilder1, " ", textView2);
    }


    /**
     * Shows the selection header and bottom bar and fills both count texts. It does not set
     * isSelectionMode, which the caller must set for rows to show their select containers.
     */
    public final void enterSelectionMode() {
        TextView textView = MainActivity.totalText;
        StringBuilder sb = new StringBuilder();
        // The result is unused. The call throws NullPointerException when
        // VideoFragment.adapter is unset.
        VideoFragment.adapter.getClass();
        CommonHelper.setCountTextList(VideoFragment.moveFileList, sb, " /", textView);
        TextView textView2 = MainActivity.totalText1;
        StringBuilder stringBuilder1 = new StringBuilder();
        CommonHelper.setCountText(items, stringBuilder1, " ", textView2);
        MainActivity.selectCardLayout.setVisibility(View.VISIBLE);
        MainActivity.headerLayout.setVisibility(View.GONE);
        MainActivity.bottomSelectedLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomBarLayout.setVisibility(View.GONE);
    }
}
