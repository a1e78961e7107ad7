/*
 * Binds saved media entries to grid cells. Each cell shows a Glide-loaded thumbnail from the file
 * path, a play badge for videos, and share, open and delete actions. onCreateViewHolder inflates a
 * cell and fills the holder's four view fields, and onBindViewHolder then configures those views
 * for one position.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.io.File;
import java.util.ArrayList;

/**
 * Adapter of the saved-statuses tab (SavedMediaFragment). Keeps the list passed in, not a copy; SavedMediaFragment refills that same list object in
 * onResume.
 */
public final class StatusItemHolder extends RecyclerView.Adapter<GalleryItemViewHolder> {
    public final SavedMediaFragment fragment;
    public final ArrayList<MediaModel> items;
    public final FragmentActivity activity;

    public StatusItemHolder(SavedMediaFragment savedMediaFragment, ArrayList<MediaModel> arrayList, FragmentActivity fragmentActivity) {
        this.fragment = savedMediaFragment;
        this.items = arrayList;
        this.activity = fragmentActivity;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(GalleryItemViewHolder galleryItemViewHolder, int i) {
        // The file path is used twice: it is wrapped in a File for the share listener and passed
        // as a string to Glide.
        MediaModel mediaModel = this.items.get(i);
        File file = new File(mediaModel.getFilePath());
        // Only names ending in .mp4 count as video, and the check is case-sensitive. For example,
        // CLIP.MP4 gets no play icon.
        if (mediaModel.getFileName().endsWith(".mp4")) {
            galleryItemViewHolder.playIcon.setVisibility(0);
        } else {
            galleryItemViewHolder.playIcon.setVisibility(8);
        }
        // The placeholder is resolved from a theme attribute, so it follows the activity's current
        // theme.
        int placeholderRes = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, this.activity);
        // centerInside scales the image down to fit the cell without cropping.
        Glide.with((Context) this.activity).load(mediaModel.getFilePath()).placeholder(placeholderRes).centerInside().into(galleryItemViewHolder.thumbnail);
        // the numeric argument selects which action the shared listener class performs
        galleryItemViewHolder.shareButton.setOnClickListener(new AlbumNameConfirmListener(5, this, file));
        // The listeners capture the position i from bind time, so they act on the index the row
        // had when it was last bound.
        galleryItemViewHolder.itemView.setOnClickListener(new ItemClickListener(i, 6, this));
        // Delete receives both the position and the MediaModel itself.
        galleryItemViewHolder.deleteButton.setOnClickListener(new ColorOptionClickListener(this, i, 3, mediaModel));
    }

    @Override
    public final GalleryItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View viewInflate = WindowUtils.inflate(viewGroup, R.layout.item_statuses_saved, viewGroup, false);
        GalleryItemViewHolder galleryItemViewHolder = new GalleryItemViewHolder(viewInflate);
        // The holder's constructor leaves these fields unset, so they must be assigned here before
        // the holder is returned and bound.
        galleryItemViewHolder.thumbnail = viewInflate.findViewById(R.id.imageView);
        galleryItemViewHolder.playIcon = viewInflate.findViewById(R.id.img_play);
        galleryItemViewHolder.shareButton = viewInflate.findViewById(R.id.img_share);
        galleryItemViewHolder.deleteButton = viewInflate.findViewById(R.id.img_delete);
        return galleryItemViewHolder;
    }
}
