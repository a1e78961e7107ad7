/*
 * Backs the private-data grid of ShowPrivateDataActivity and owns the list of MediaItem3 entries
 * it shows. Each bind loads a Glide thumbnail, shows a video badge for video suffixes and sets the
 * select overlay and tick. It also attaches a fresh click and long-click listener that captures
 * the item and its position. Selection state is not kept here: it lives in the activity's
 * selectedItems list and selectMode flag, which those listeners change and this adapter reads.
 * Every change must therefore be followed by a notify call before cells redraw.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.constant.Utils;

import java.util.ArrayList;

public final class MediaAdapter2 extends RecyclerView.Adapter {
    /**
     * Used for shared selection state and the title, subtitle and empty-state views; context is
     * used for Glide, drawables and starting activities.
     */
    public final ShowPrivateDataActivity activity;
    public final ShowPrivateDataActivity context;
    public Dialog dialog;
    /**
     * Held by reference from the constructor; setItems refills this same object, so passing this
     * very list to setItems empties it at clear().
     */
    public final ArrayList items;
    /**
     * Returned for every position by getItemViewType; starts at 1, and onCreateViewHolder inflates
     * raw_item for 0, 1 and 2 alike.
     */
    public int viewType = 1;

    public MediaAdapter2(ShowPrivateDataActivity showPrivateDataActivity, ShowPrivateDataActivity showPrivateDataActivity2, ArrayList arrayList) {
        this.activity = showPrivateDataActivity;
        this.context = showPrivateDataActivity2;
        this.items = arrayList;
        // Building the adapter gives the activity a new empty selectedItems list, dropping any
        // earlier selection.
        showPrivateDataActivity.selectedItems = new ArrayList();
    }

    /**
     * Empties the shared selection, rebinds all cells so the ticks clear, then refreshes the title
     * and subtitle counts with the same separators the click listener uses.
     */
    public final void clearSelection() {
        this.activity.selectedItems.clear();
        notifyDataSetChanged();
        TextView textView = this.activity.binding.titleText;
        ArrayList arrayList = this.activity.selectedItems;
        StringBuilder sb = new StringBuilder();
        CommonHelper.setCountTextList(arrayList, sb, " /", textView);
        TextView textView2 = this.activity.binding.subtitleText;
        ArrayList arrayList2 = this.items;
        StringBuilder sb2 = new StringBuilder();
        CommonHelper.setCountTextList(arrayList2, sb2, " ", textView2);
    }

    public final void setItems(ArrayList arrayList) {
        this.items.clear();
        this.items.addAll(arrayList);
        // Notifies through activity.adapter rather than this, so it redraws whichever adapter the
        // activity currently holds.
        this.activity.adapter.notifyDataSetChanged();
        // An empty list shows bottomBar (no_data) and hides divider (the list). A non-empty list hides
        // bottomBar and shows the list.
        if (this.items.isEmpty()) {
            this.activity.binding.bottomBar.setVisibility(0);
            this.activity.binding.divider.setVisibility(8);
            return;
        }
        this.activity.binding.bottomBar.setVisibility(8);
        this.activity.binding.divider.setVisibility(0);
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
        // The item's third field serves both as the string whose suffix decides the video badge
        // and as the source Glide loads.
        MediaItem3 mediaItem3 = (MediaItem3) this.items.get(i);
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        String str = mediaItem3.third;
        // The suffix test is case-sensitive: "clip.mp4" gets the badge but "clip.MP4" does not.
        if (str.endsWith(".mp4") || str.endsWith("video/mp4") || str.endsWith(".avi") || str.endsWith(".mkv") || str.endsWith(".mov") || str.endsWith(".wmv") || str.endsWith(".flv") || str.endsWith(".webm") || str.endsWith(".3gp") || str.endsWith(".ogv") || str.endsWith(".qt") || str.endsWith(".ts") || str.endsWith(".vob") || str.endsWith(".mpeg")) {
            itemViewHolder.durationLayout.setVisibility(0);
            // For videos the badge layout shows but its duration text stays hidden.
            itemViewHolder.durationText.setVisibility(8);
        } else {
            itemViewHolder.durationLayout.setVisibility(8);
        }
        Context context = this.context;
        // Placeholder drawable comes from the theme attribute allUnselectSrcIV and shows until
        // Glide finishes loading.
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context);
        ((RequestBuilder) Glide.with(context).load(mediaItem3.third).placeholder(resourceFromAttr)).into(itemViewHolder.thumbnailImage);
        // The tick mirrors membership in the activity's selectedItems as tested by contains().
        if (this.activity.selectedItems.contains(mediaItem3)) {
            itemViewHolder.selectImage.setImageDrawable(context.getDrawable(R.drawable.ic_select_item));
        } else {
            itemViewHolder.selectImage.setImageDrawable(context.getDrawable(R.drawable.ic_unselct));
        }
        // Overlay visibility follows the same flag chain the click listeners read.
        if (this.activity.adapter.activity.selectMode) {
            itemViewHolder.selectLayout.setVisibility(0);
        } else {
            itemViewHolder.selectLayout.setVisibility(8);
        }
        // Listeners are rebuilt on every bind so they carry the current item and position i.
        viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, mediaItem3));
        viewHolder.itemView.setOnClickListener(new ItemClickListener3(this, mediaItem3, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateLayout;
        // All three known types inflate the same raw_item layout.
        if (i == 0) {
            inflateLayout = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (i == 1) {
            inflateLayout = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (i != 2) {
            inflateLayout = null;
        } else {
            inflateLayout = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        }
        ItemViewHolder itemViewHolder = new ItemViewHolder(inflateLayout);
        // Child views are looked up once here, so binds only touch the cached fields.
        itemViewHolder.selectLayout = (LinearLayout) inflateLayout.findViewById(R.id.ll_select);
        itemViewHolder.selectImage = (ImageView) inflateLayout.findViewById(R.id.iv_select);
        itemViewHolder.durationText = (TextView) inflateLayout.findViewById(R.id.textViewDuration);
        itemViewHolder.durationLayout = (LinearLayout) inflateLayout.findViewById(R.id.ll_duration);
        itemViewHolder.thumbnailImage = (ImageView) inflateLayout.findViewById(R.id.imageViewThumbnail);
        return itemViewHolder;
    }
}
