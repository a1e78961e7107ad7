package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Smart categories: one tile per image label (the keys of the label map), showing the label and
 * the first image of that category. A tap opens the category's images in DataDisplayActivity.
 */
public final class CategoryAdapter extends RecyclerView.Adapter<AlbumItemHolder> {
    /**
     * Maps each label to an ArrayList of MediaModel. It is held as passed, not copied.
     */
    public final HashMap categories;
    public final Context context;

    public CategoryAdapter(HashMap categories, Context context) {
        this.categories = categories;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final void onBindViewHolder(AlbumItemHolder holder, int position) {
        // Tiles follow the map's key order; the key array is rebuilt on every bind.
        String label = (String) this.categories.keySet().toArray()[position];
        ArrayList list = (ArrayList) this.categories.get(label);
        holder.labelView.setText(label);
        // A missing or empty list leaves the tile with its label only; no image or click listener
        // is set.
        if (list == null || list.isEmpty()) {
            return;
        }
        MediaModel cover = (MediaModel) list.get(0);
        // The placeholder is resolved from a theme attribute, so it follows the current theme.
        int placeholder = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, this.context);
        Glide.with(this.context).load(cover.getFilePath())
                .apply(new RequestOptions().format(DecodeFormat.PREFER_ARGB_8888).placeholder(placeholder))
                .into(holder.imageView);
        // The position is captured at bind time.
        holder.itemView.setOnClickListener(new CategoryClickListener(this, list, label, position));
    }

    @Override
    public final AlbumItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is not attached here; RecyclerView attaches it itself.
        return new AlbumItemHolder(WindowUtils.inflate(parent, R.layout.item_imagelable, parent, false));
    }
}
