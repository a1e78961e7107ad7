/*
 * Binds a list of SavedStatusesModel entries to card rows. onCreateViewHolder inflates a row and
 * caches its views in a StatusViewHolder. onBindViewHolder then loads the file path into the
 * thumbnail with Glide and shows the play icon only for ".mp4" names. It also wires
 * ItemClickListener2 to the card and play icon and ActionClickListener to the share and delete
 * icons. The items list is read on every bind and is replaced in place by ListUpdateRunnable.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.SavedStatusesModel;

import java.io.File;
import java.util.ArrayList;

public final class StatusesAdapter extends RecyclerView.Adapter<StatusViewHolder> {
    public final StatusesActivity activity;
    /**
     * May be null; getItemCount then reports no rows.
     */
    public ArrayList<SavedStatusesModel> items;
    public final SavedStatusesFragment fragment;
    public final SavedStatusesFragment secondaryFragment;

    public StatusesAdapter(SavedStatusesFragment savedStatusesFragment, StatusesActivity statusesActivity, ArrayList<SavedStatusesModel> arrayList, SavedStatusesFragment savedStatusesFragment2) {
        this.fragment = savedStatusesFragment;
        new ArrayList();
        this.activity = statusesActivity;
        this.items = arrayList;
        this.secondaryFragment = savedStatusesFragment2;
    }

    @Override
    public final int getItemCount() {
        ArrayList<SavedStatusesModel> arrayList = this.items;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final void onBindViewHolder(StatusViewHolder statusViewHolder, int i) {
        StatusViewHolder statusViewHolder2 = statusViewHolder;
        // The model is found by the holder's current adapter position, while the listeners below
        // receive the bind-time index i.
        SavedStatusesModel savedStatusesModel = this.items.get(statusViewHolder2.getAdapterPosition());
        File file = new File(savedStatusesModel.getFilePath());
        ImageView imageView = statusViewHolder2.playView;
        // Visibility 0 is VISIBLE and 8 is GONE, so only names ending exactly in ".mp4" show the
        // play icon.
        if (savedStatusesModel.getFileName().substring(savedStatusesModel.getFileName().lastIndexOf(".")).equals(".mp4")) {
            imageView.setVisibility(0);
        } else {
            imageView.setVisibility(8);
        }
        StatusesActivity statusesActivity = this.activity;
        // The placeholder drawable is resolved from a theme attribute of the activity, so it
        // follows the current theme.
        int resourceFromAttr = Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, statusesActivity);
        ((RequestBuilder) ((RequestBuilder) Glide.with((Context) statusesActivity).load(savedStatusesModel.getFilePath()).placeholder(resourceFromAttr)).centerInside()).into(statusViewHolder2.imageView);
        // The mode argument separates the two taps: 0 for the card and 1 for the play icon.
        statusViewHolder2.cardView.setOnClickListener(new ItemClickListener2(this, i, 0));
        imageView.setOnClickListener(new ItemClickListener2(this, i, 1));
        statusViewHolder2.shareView.setOnClickListener(new ActionClickListener(this, file, 0));
        statusViewHolder2.deleteView.setOnClickListener(new ActionClickListener(this, file, 1));
    }

    @Override
    public final StatusViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_statuses_saved, viewGroup, false);
        StatusViewHolder statusViewHolder = new StatusViewHolder(inflate);
        // Views are looked up once per holder here and reused on every later bind.
        statusViewHolder.cardView = (CardView) inflate.findViewById(R.id.cv_item);
        statusViewHolder.imageView = (ImageView) inflate.findViewById(R.id.imageView);
        statusViewHolder.playView = (ImageView) inflate.findViewById(R.id.img_play);
        statusViewHolder.shareView = (ImageView) inflate.findViewById(R.id.img_share);
        statusViewHolder.deleteView = (ImageView) inflate.findViewById(R.id.img_delete);
        return statusViewHolder;
    }
}
