/*
 * Binds a list of Album objects to RecyclerView rows that show each album's name, its video count
 * and a rounded thumbnail of its most recently added media. onCreateViewHolder inflates the row
 * layout and looks up its four views into an AlbumViewHolder4 once. onBindViewHolder then refills
 * those views for whatever position the holder is reused at. The adapter keeps the caller's list
 * itself, so changes to that list show only after the usual RecyclerView notify calls.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.LayoutInflater;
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
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.Album;

import java.util.ArrayList;

public final class AlbumAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Album> albums;
    public final CustomDialogCallback listener;

    public AlbumAdapter2(Context context, ArrayList<Album> albumArrayList, CustomDialogCallback callback) {
        this.context = context;
        this.albums = albumArrayList;
        this.listener = callback;
    }

    public int getItemCount() {
        return this.albums.size();
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AlbumViewHolder4 viewHolder = (AlbumViewHolder4) holder;
        Album album = (Album) this.albums.get(i);
        viewHolder.albumName.setText(album.getName());
        // The count goes through String.valueOf because TextView.setText(int) would treat the
        // number as a string resource id.
        viewHolder.albumSize.setText(String.valueOf(album.getTotalVideos()));
        Context context = this.context;
        // String.valueOf turns a null path into the literal text "null" instead of throwing, and
        // that same string feeds both the Glide load and the click listener. Glide center-crops
        // first, then rounds the corners by 15 pixels, and shows the theme-attribute placeholder
        // until the image arrives.
        String mediaPath = String.valueOf(album.getLastAddedMediaPath());
        ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(mediaPath).transform(new MultiTransformation(new CenterCrop(), new RoundedCorners(15)))).placeholder(Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context))).into(viewHolder.image);
        // Each bind installs a new listener carrying this row's path, so a recycled row does not
        // keep the previous album's path.
        viewHolder.llItem.setOnClickListener(new AlbumNameConfirmListener(4, this, mediaPath));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_move_copy_folder, viewGroup, false);
        AlbumViewHolder4 albumViewHolder = new AlbumViewHolder4(view);
        albumViewHolder.llItem = (LinearLayout) view.findViewById(R.id.ll_item);
        albumViewHolder.image = (ImageView) view.findViewById(R.id.imageView);
        albumViewHolder.albumName = (TextView) view.findViewById(R.id.txt_album_name);
        albumViewHolder.albumSize = (TextView) view.findViewById(R.id.txt_album_size);
        return albumViewHolder;
    }
}
