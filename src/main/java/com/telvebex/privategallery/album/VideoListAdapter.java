/*
 * RecyclerView adapter that shows each MediaModel as a row with its name, formatted size, duration
 * and a Glide thumbnail, highlighting the row at selectedPosition. Views are looked up once in
 * onCreateViewHolder and kept on VideoViewHolder. onBindViewHolder fills them and attaches an
 * ItemClickListener that carries the row's position.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter {
    /**
     * -1 means no row is highlighted, since no position equals it.
     */
    public int selectedPosition = -1;
    public final int spanCount;
    public final Context context;
    /**
     * Raw list whose elements are each cast to MediaModel on bind. It is stored as passed, so
     * outside changes show up after a notify call.
     */
    public final ArrayList items;

    public VideoListAdapter(ArrayList list, Context context) {
        this.items = list;
        this.context = context;
        this.spanCount = 1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder viewHolder = (VideoViewHolder) holder;
        TextView nameView = viewHolder.titleText;
        ArrayList list = this.items;
        nameView.setText(((MediaModel) list.get(position)).getFileName());
        long fileSize = ((MediaModel) list.get(position)).getFileSize();
        Context context = this.context;
        // Formats the byte count for display using the context's locale.
        String sizeString = Formatter.formatFileSize(context, fileSize);
        viewHolder.subtitleText.setText(sizeString);
        try {
            // A failure while formatting the duration is printed and skipped, leaving whatever
            // text the reused view held.
            viewHolder.countText.setText(Utils.getDuration(((MediaModel) list.get(position)).getDuration()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Glide.with(context).load(new File(((MediaModel) list.get(position)).getFilePath())).into(viewHolder.thumbnail);
        int selected = this.selectedPosition;
        View background = viewHolder.container;
        // Only the row equal to selectedPosition gets gray7, and every other row is reset to
        // notlistcolor, which matters because holders are reused.
        if (position == selected) {
            background.setBackgroundColor(context.getResources().getColor(R.color.gray7));
        } else {
            background.setBackgroundColor(context.getResources().getColor(R.color.notlistcolor));
        }
        // The listener captures the position at bind time and is created again on every bind.
        viewHolder.itemView.setOnClickListener(new ItemClickListener(position, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.video_item, group, false);
        VideoViewHolder viewHolder = new VideoViewHolder(view);
        viewHolder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        viewHolder.titleText = (TextView) view.findViewById(R.id.video_name);
        viewHolder.subtitleText = (TextView) view.findViewById(R.id.video_size);
        viewHolder.countText = (TextView) view.findViewById(R.id.video_duration);
        viewHolder.container = (LinearLayout) view.findViewById(R.id.mainly);
        return viewHolder;
    }
}
