/*
 * Shows a map of labelled media lists in a RecyclerView, one row per map key. Each bind takes the
 * key at the row's position, shows it as the label, loads the first media file of that key's list
 * through Glide as a thumbnail, and attaches a click listener that receives the list and the
 * label. The public activity and sections fields are read on every call, so both must be set
 * before the adapter is attached.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.HashMap;
import java.util.List;

public final class AlbumSectionAdapter extends RecyclerView.Adapter {
    public FragmentActivity activity;
    /**
     * Maps each row label to a List of MediaModel items; its size is the row count.
     */
    public HashMap sections;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.sections.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumItemHolder albumItemHolder = (AlbumItemHolder) viewHolder;
        HashMap hashMap = this.sections;
        // The position is resolved by turning the key set into an array on every bind, so the row
        // order is the HashMap's iteration order, and a given index maps to the same key only
        // while the map is unchanged.
        String str = (String) hashMap.keySet().toArray()[i];
        List list = (List) hashMap.get(str);
        albumItemHolder.labelView.setText(str);
        // A row with a null or empty list gets only its label: no image request and no click
        // listener are set here.
        if (list == null || list.isEmpty()) {
            return;
        }
        MediaModel mediaModel = (MediaModel) list.get(0);
        FragmentActivity fragmentActivity = this.activity;
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, fragmentActivity);
        Priority priority = Priority.IMMEDIATE;
        // The later diskCacheStrategy(NONE) call replaces the earlier RESOURCE setting, so the
        // thumbnail is not written to the disk cache; the themed placeholder shows until the load
        // finishes.
        Glide.with((Context) fragmentActivity).load(mediaModel.getFilePath()).apply(((RequestOptions) new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).priority(priority).placeholder(resourceFromAttr).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).diskCacheStrategy(DiskCacheStrategy.NONE)).listener(new GlideLoadListener(1, this)).into(albumItemHolder.imageView);
        // Action code 2 selects the click behaviour inside RenameConfirmListener for this row's
        // list and label.
        albumItemHolder.itemView.setOnClickListener(new RenameConfirmListener(this, list, str, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumItemHolder(WindowUtils.inflate(viewGroup, R.layout.item_imagelable, viewGroup, false));
    }
}
