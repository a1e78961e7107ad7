/*
 * Feeds a RecyclerView of media search results for SearchActivity: the constructor keeps the
 * caller's list and a separate copy that drives the item count and binding. Each holder's views
 * are looked up once at creation. Binding then shows a duration badge for paths with a video
 * extension, loads a rounded, centre-cropped thumbnail through Glide, and attaches a click
 * listener carrying the bound position.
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
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public final class VideoSearchAdapter extends RecyclerView.Adapter {
    public final SearchActivity activity;
    public final SearchActivity hostActivity;
    /**
     * The list actually displayed; getItemCount and onBindViewHolder both read it, so replacing or
     * filtering it changes what appears.
     */
    public ArrayList mediaList;
    /**
     * Holds the caller's list itself; this initial empty list is replaced in the constructor.
     */
    public ArrayList sourceList = new ArrayList();

    public VideoSearchAdapter(SearchActivity searchActivity, SearchActivity searchActivity2, ArrayList arrayList) {
        this.mediaList = new ArrayList();
        this.activity = searchActivity;
        this.hostActivity = searchActivity2;
        this.sourceList = arrayList;
        // A new ArrayList over the same elements, so adding or removing entries in mediaList
        // leaves sourceList unchanged.
        this.mediaList = new ArrayList(arrayList);
    }

    @Override
    public int getItemCount() {
        return this.mediaList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        VideoViewHolder2 videoViewHolder2 = (VideoViewHolder2) viewHolder;
        MediaModel mediaModel = (MediaModel) this.mediaList.get(i);
        String filePath = mediaModel.getFilePath();
        // Matching is a case-sensitive suffix test, so "clip.MP4" gets no badge; the "video/mp4"
        // entry matches paths ending in that MIME-style text.
        if (filePath.endsWith(".mp4") || filePath.endsWith("video/mp4") || filePath.endsWith(".avi") || filePath.endsWith(".mkv") || filePath.endsWith(".mov") || filePath.endsWith(".wmv") || filePath.endsWith(".flv") || filePath.endsWith(".webm") || filePath.endsWith(".3gp") || filePath.endsWith(".ogv") || filePath.endsWith(".qt") || filePath.endsWith(".ts") || filePath.endsWith(".vob") || filePath.endsWith(".mpeg")) {
            videoViewHolder2.durationLayout.setVisibility(0);
            // 0 is View.VISIBLE; the 8 below is View.GONE, which also removes the badge's space
            // for recycled rows.
            videoViewHolder2.durationView.setText(Utils.getDuration(mediaModel.getDuration()));
        } else {
            videoViewHolder2.durationLayout.setVisibility(8);
        }
        SearchActivity searchActivity = this.hostActivity;
        // Theme attribute resolved against hostActivity and shown as the placeholder while the
        // thumbnail loads.
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, searchActivity);
        // CenterCrop runs before RoundedCorners, so corners are rounded on the cropped image; 20
        // is the corner radius in pixels.
        RequestBuilder transform = Glide.with((Context) searchActivity).load(mediaModel.getFilePath()).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(20)));
        ((RequestBuilder) transform.placeholder(resourceFromAttr)).into(videoViewHolder2.thumbnailView);
        // The position is captured at bind time, so if items move without a rebind the listener
        // keeps the old index.
        videoViewHolder2.itemView.setOnClickListener(new ItemClickListener(i, 7, this));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        VideoViewHolder2 videoViewHolder2 = new VideoViewHolder2(view);
        // Lookups happen once per holder here, so binding a recycled row does not repeat
        // findViewById.
        videoViewHolder2.durationView = (TextView) view.findViewById(R.id.textViewDuration);
        videoViewHolder2.durationLayout = (LinearLayout) view.findViewById(R.id.ll_duration);
        videoViewHolder2.thumbnailView = (ImageView) view.findViewById(R.id.imageViewThumbnail);
        return videoViewHolder2;
    }
}
