/*
 * Binds MediaModel items to grid cells for DataDisplayActivity, drawing a thumbnail, a duration
 * badge for video files and a selection icon, and gives each cell an ItemClickListener. The
 * adapter reaches straight into the activity's public fields, such as selectedItems, searchInput
 * and the banner and empty-state views, to reset search state, update counters and toggle layouts.
 * reloadMedia rebuilds the list from a JSON list saved in default SharedPreferences and keeps only
 * files still on disk.
 */
package com.telvebex.privategallery.album.place;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.telvebex.privategallery.album.R;
import com.telvebex.privategallery.album.ad.Globclass;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.ItemClickListener;
import com.telvebex.privategallery.album.MediaItemViewHolder;
import com.telvebex.privategallery.album.CommonHelper;
import com.google.gson.Gson;
import com.telvebex.privategallery.album.WindowUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MediaAdapter extends RecyclerView.Adapter {
    public final DataDisplayActivity activity;
    public ArrayList mediaList;
    /**
     * The constructor stores the same list object in both fields, so until mediaList is
     * reassigned, clearing or filling it also changes originalList.
     */
    public final ArrayList originalList;

    /**
     * Leaves search and selection mode: empties the search box and the selection, clears the
     * static search flag, hides both selection bars and shows the header again.
     */
    public final void resetView() {
        DataDisplayActivity activity = this.activity;
        activity.searchInput.setText("");
        DataDisplayActivity.isSearchActive = false;
        activity.selectedItems.clear();
        activity.selectCardLayout.setVisibility(View.GONE);
        activity.headerLayout.setVisibility(View.VISIBLE);
        activity.bottomSelectedLayout.setVisibility(View.GONE);
    }

    public final void updateCounters() {
        DataDisplayActivity activity = this.activity;
        // The selection is cleared before counting, so the selected count is written from an empty
        // list while the total reflects mediaList.
        activity.selectedItems.clear();
        notifyDataSetChanged();
        TextView selectedCountView = activity.selectedCountText;
        StringBuilder sb = new StringBuilder();
        CommonHelper.setCountTextList(activity.selectedItems, sb, " /", selectedCountView);
        TextView totalCountView = activity.totalText;
        StringBuilder sb2 = new StringBuilder();
        CommonHelper.setCountTextList(mediaList, sb2, " ", totalCountView);
    }

    /**
     * Prefers the list saved under arraylistimg over the argument; list is used only when reading
     * or parsing that preference throws.
     */
    public final void reloadMedia(List<MediaModel> list) {
        final DataDisplayActivity activity = this.activity;
        SharedPreferences prefs;
        List<MediaModel> mediaArray;
        try {
            prefs = PreferenceManager.getDefaultSharedPreferences(activity);
            List<MediaModel> savedMedia = (ArrayList<MediaModel>) new Gson().fromJson(prefs.getString("arraylistimg", ""), new TypeToken<ArrayList<MediaModel>>() {
            }.getType());
            ArrayList<MediaModel> fileModels = new ArrayList<>();
            mediaArray = fileModels;
            // If this loop throws, the inner catch keeps whatever files were collected so far,
            // possibly none, and list is not used.
            try {
                for (MediaModel mediaModel : savedMedia) {
                    if (new File(mediaModel.getFilePath()).exists())
                        fileModels.add(mediaModel);
                }
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } catch (Exception exc) {
            exc.printStackTrace();
            mediaArray = list;
        }
        // mediaList is emptied and refilled in place rather than replaced, so anything else
        // holding the same list object sees the new contents.
        mediaList.clear();
        mediaList.addAll(mediaArray);
        // The banner frame is toggled only when the DataDisplay banner flag is yes: hidden for an
        // empty list, shown otherwise.
        if (mediaList.size() == 0) {
            activity.noDataLayout.setVisibility(View.VISIBLE);
            if (Globclass.Is_Show_Banner_DataDisplay.equals("yes")) {
                activity.bannerFrame.setVisibility(View.GONE);
            }
        } else {
            activity.noDataLayout.setVisibility(View.GONE);
            if (Globclass.Is_Show_Banner_DataDisplay.equals("yes")) {
                activity.bannerFrame.setVisibility(View.VISIBLE);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return mediaList.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MediaItemViewHolder mediaHolder = (MediaItemViewHolder) viewHolder;
        MediaModel mediaModel = (MediaModel) mediaList.get(position);
        DataDisplayActivity activity = this.activity;
        int unselect = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, activity);
        Glide.with(activity).load(mediaModel.getFilePath()).placeholder(unselect).into(mediaHolder.thumbnailView);
        // Videos are detected by a case-sensitive file extension check; for example, clip.mov and
        // clip.MOV get a duration badge, but clip.MP4 does not.
        if (mediaModel.getFilePath().endsWith(".MOV") || mediaModel.getFilePath().endsWith(".mp4") || mediaModel.getFilePath().endsWith(".mkv") || mediaModel.getFilePath().endsWith(".mov") || mediaModel.getFilePath().endsWith(".avi") || mediaModel.getFilePath().endsWith(".wmv")) {
            mediaHolder.durationLayout.setVisibility(View.VISIBLE);
            long mediaDuration = mediaModel.getDuration();
            String timeStamp = Utils.getDuration(mediaDuration);
            mediaHolder.durationText.setText(timeStamp);
        } else {
            mediaHolder.durationLayout.setVisibility(View.GONE);
        }
        // Selection is checked with contains, so the result depends on how MediaModel defines
        // equality.
        boolean selected = activity.selectedItems.contains(mediaModel);
        ImageView selectImage = mediaHolder.selectIcon;
        if (selected) {
            selectImage.setImageDrawable(activity.getDrawable(R.drawable.ic_select_item));
        } else {
            selectImage.setImageDrawable(activity.getDrawable(R.drawable.ic_unselct));
        }
        // The select overlay is hidden for every cell here, whatever selected state was computed
        // above.
        mediaHolder.selectLayout.setVisibility(View.GONE);


        // The listener captures the position at bind time; reloadMedia and updateCounters call
        // notifyDataSetChanged, which rebinds cells so positions stay current.
        mediaHolder.itemView.setOnClickListener(new ItemClickListener(position,1,this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // View references are looked up once per holder here, so binding does not repeat
        // findViewById.
        View view = WindowUtils.inflate(viewGroup, R.layout.item_medialable, viewGroup, false);
        MediaItemViewHolder result = new MediaItemViewHolder(view);
        result.thumbnailView = (ImageView) view.findViewById(R.id.imageViewThumbnail);
        result.durationLayout = (LinearLayout) view.findViewById(R.id.ll_duration);
        result.selectLayout = (LinearLayout) view.findViewById(R.id.ll_select);
        result.selectIcon = (ImageView) view.findViewById(R.id.iv_select);
        result.durationText = (TextView) view.findViewById(R.id.textViewDuration);
        return result;
    }

    public MediaAdapter(DataDisplayActivity activity, ArrayList list) {
        this.activity = activity;
        this.mediaList = list;
        this.originalList = list;
    }
}
