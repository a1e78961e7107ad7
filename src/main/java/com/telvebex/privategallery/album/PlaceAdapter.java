/*
 * Shows one circular thumbnail per group in groupedMedia, a map from a String key to a list of
 * MediaModel. The first item of a group's list is loaded through Glide into an ItemImageHolder.
 * Both fields must be set before the adapter is used.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlaceAdapter extends RecyclerView.Adapter {
    public HashMap groupedMedia;
    public FragmentActivity activity;


    @Override
    public int getItemCount() {
        return groupedMedia.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        ItemImageHolder holder = (ItemImageHolder) viewHolder;
        // Position i is the i-th key of the map's key set, which is copied on every bind; HashMap
        // order is unspecified but stays fixed while the map is unchanged.
        List<String> valueSets = new ArrayList<>(groupedMedia.keySet());
        String keyValue = valueSets.get(i);

        List<MediaModel> list = (List<MediaModel>) groupedMedia.get(keyValue);
        // A missing or empty group loads nothing, so a recycled holder keeps its previous image.
        if (list== null || list.isEmpty()) return;

        MediaModel absLocalFile = list.get(0);
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, activity);


        // The later DiskCacheStrategy.NONE overrides RESOURCE, so thumbnails skip Glide's disk
        // cache.
        RequestOptions requestOptions = new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888)
                .priority(Priority.IMMEDIATE)
                .placeholder(resourceFromAttr)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).diskCacheStrategy(DiskCacheStrategy.NONE);

        Glide.with((Context) activity).load(absLocalFile.getFilePath()).apply(requestOptions).listener(new GlideLoadListener(0, this)).into(holder.imageView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_imageplace, parent, false);
        return new ItemImageHolder(itemView);
    }
}
