/*
 * Shows albums in a RecyclerView, one row per Album with its name, media count and a thumbnail of
 * the last-added item. Rows are created from a single layout, and every position reports the same
 * view type. Binding attaches an AlbumClickListener4 to the thumbnail, so that listener uses the
 * activity, controller and album list held here to open the album.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.Album;

import java.util.ArrayList;

public final class AlbumListAdapter extends RecyclerView.Adapter {
    public final AlbumController owner;
    public final int viewType;
    public final FragmentActivity activity;
    public final ArrayList albums;

    public AlbumListAdapter(AlbumController albumController, FragmentActivity fragmentActivity, ArrayList arrayList) {
        this.owner = albumController;
        // Fixed at 1, and getItemViewType returns it for every position, so RecyclerView keeps a
        // single pool of holders.
        this.viewType = 1;
        this.activity = fragmentActivity;
        this.albums = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.albums.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        return this.viewType;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        Album album = (Album) this.albums.get(i);
        AlbumViewHolder3 albumViewHolder3 = (AlbumViewHolder3) viewHolder;
        albumViewHolder3.titleView.setText(album.getName());
        // The count is the size of the album's media list, so an album with 12 models shows "12".
        albumViewHolder3.totalView.setText(String.valueOf(album.getMediaModels().size()));
        String lastAddedMediaPath = album.getLastAddedMediaPath();
        Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, this.activity);
        Glide.with((Context) this.activity).load(lastAddedMediaPath).into(albumViewHolder3.thumbnailView);
        // Only the thumbnail is clickable, and the listener keeps the bind-time index i, so a
        // shifted list needs a rebind before that index matches again.
        albumViewHolder3.thumbnailView.setOnClickListener(new AlbumClickListener4(this, album, lastAddedMediaPath, i));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = WindowUtils.inflate(viewGroup, R.layout.caller_folder_item, viewGroup, false);
        // Child views are looked up once here and cached on the holder, so binding never calls
        // findViewById.
        AlbumViewHolder3 albumViewHolder3 = new AlbumViewHolder3(inflate);
        albumViewHolder3.titleView = (TextView) inflate.findViewById(R.id.textViewTitle);
        albumViewHolder3.totalView = (TextView) inflate.findViewById(R.id.textTotal);
        albumViewHolder3.thumbnailView = (ImageView) inflate.findViewById(R.id.imageViewThumbnail);
        return albumViewHolder3;
    }
}
