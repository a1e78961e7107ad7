/*
 * Binds MediaModel items from a shared list into grid cells for PhotoFragment and drives its
 * selection mode. Each bound cell gets a MediaClickListener2 and a MediaLongClickListener2. These
 * read and change the static PhotoFragment.selectedPaths and the fragment's isInBackground flag,
 * which here acts as the selection-mode switch. enterSelectMode and exitSelectMode swap the static
 * MainActivity bars between the normal and selection layouts. The two count texts are rewritten
 * from the selected list and the full item list after each change.
 */
package com.telvebex.privategallery.album;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final List items;
    public Dialog dialog;
    public final PhotoFragment fragment;
    /**
     * Returned for every position by getItemViewType, so onCreateViewHolder receives 1 unless this
     * field is changed; all three handled types inflate the same raw_item layout.
     */
    public int viewType = 1;

    public MediaAdapter(PhotoFragment photoFragment, Context context, List list) {
        this.fragment = photoFragment;

        this.context = context;
        this.items = list;



    }

    /**
     * Leaves selection mode by clearing isInBackground and emptying the selection, then brings
     * back the normal header and bottom bar; rows show their overlay hidden only once the adapter
     * is next notified.
     */
    public final void exitSelectMode() {
        fragment.isInBackground = false;
        PhotoFragment.selectedPaths.clear();
        MainActivity.selectCardLayout.setVisibility(View.GONE);
        MainActivity.headerLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomSelectedLayout.setVisibility(View.GONE);
        MainActivity.bottomBarLayout.setVisibility(View.VISIBLE);
    }

    public final void clearSelectedItems() {
        fragment.isDeleting = false ;
        PhotoFragment.selectedPaths.clear();
        notifyDataSetChanged();
        CommonHelper.setCountTextList(PhotoFragment.selectedPaths, new StringBuilder(), " /", MainActivity.totalText);
        CommonHelper.setCountText(items, new StringBuilder(), " ", MainActivity.totalText1);
    }

    /**
     * Copies the new list into items instead of replacing the reference, so the list passed to the
     * constructor stays the one behind getItemCount and the click listeners.
     */
    public void setItems(List<MediaModel> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }




    public final void enterSelectMode() {
        CommonHelper.setCountTextList(PhotoFragment.selectedPaths, new StringBuilder(), " /", MainActivity.totalText);
        CommonHelper.setCountText(items, new StringBuilder(), " ", MainActivity.totalText1);
        MainActivity.selectCardLayout.setVisibility(View.VISIBLE);
        MainActivity.headerLayout.setVisibility(View.GONE);
        MainActivity.bottomSelectedLayout.setVisibility(View.VISIBLE);
        MainActivity.bottomBarLayout.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        MediaModel model = (MediaModel) items.get(i);
        MediaViewHolder3 mediaViewHolder = (MediaViewHolder3) viewHolder;
        mediaViewHolder.durationLayout.setVisibility(View.GONE);
        // The theme attribute resolves to the drawable shown until Glide finishes; each load is
        // downscaled to 200 by 200, center-cropped and shown without animation.
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, context);
        ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(model.getDatauri())
                        .placeholder(resourceFromAttr))
                    .override(200, 200))
                .centerCrop())
            .dontAnimate())
            .into(mediaViewHolder.thumbnail);
        if (model.isPinned()) {
            mediaViewHolder.pinIcon.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.pinIcon.setVisibility(View.GONE);
        }
        // Selection is tested with contains on the static list, so the tick shows for any selected
        // entry equal to this model.
        if (PhotoFragment.selectedPaths.contains(model)) {
            mediaViewHolder.selectIcon.setImageDrawable(context.getDrawable(R.drawable.ic_select_item));
        } else {
            mediaViewHolder.selectIcon.setImageDrawable(context.getDrawable(R.drawable.ic_unselct));
        }
        if (PhotoFragment.photoAdapter.fragment.isInBackground) {
            mediaViewHolder.selectLayout.setVisibility(View.VISIBLE);
        } else {
            mediaViewHolder.selectLayout.setVisibility(View.GONE);
        }


        // Listeners are rebuilt on every bind so they capture the current model and adapter
        // position; MediaClickListener2 later passes that position to notifyItemChanged and to
        // PreviewActivity.
        viewHolder.itemView.setOnLongClickListener(new MediaLongClickListener2(this, model));
        mediaViewHolder.itemView.setOnClickListener(new MediaClickListener2(this, model, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if (i == 0) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (i == 1) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        } else if (i == 2) {
            view = WindowUtils.inflate(viewGroup, R.layout.raw_item, viewGroup, false);
        }
        MediaViewHolder3 mediaViewHolder = new MediaViewHolder3(view);
        mediaViewHolder.thumbnail = view.findViewById(R.id.imageViewThumbnail);
        mediaViewHolder.durationLayout = view.findViewById(R.id.ll_duration);
        mediaViewHolder.selectLayout = view.findViewById(R.id.ll_select);
        mediaViewHolder.selectIcon = view.findViewById(R.id.iv_select);
        mediaViewHolder.pinIcon = view.findViewById(R.id.pinfolder);
        return mediaViewHolder;
    }

}
