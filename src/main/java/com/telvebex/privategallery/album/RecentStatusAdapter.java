/*
 * Fills a RecyclerView of status items. Each row shows a Glide-loaded thumbnail from the model's
 * file path, a play badge for video file names and a download button whose visibility follows
 * FileHider.hasTask. Taps on the card or the play badge go to StatusClickListener2, which opens
 * the viewer at the row's index. Taps on the download button go to StatusItemClickListener, which
 * reads this adapter's downloadHelper, items and activity. folderPath, items and activity must be
 * set before rows bind.
 */
package com.telvebex.privategallery.album;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.LatestStatusModel;

import java.io.File;
import java.util.ArrayList;

public final class RecentStatusAdapter extends RecyclerView.Adapter {
    public String folderPath;

    public ArrayList<LatestStatusModel> items;

    public FragmentActivity activity;

    public FileHider downloadHelper;

    @Override
    public int getItemCount() {
        ArrayList<LatestStatusModel> arrayList = this.items;
        // A null list counts as empty, so no rows bind; onBindViewHolder relies on this and does
        // not check items for null.
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        File file;
        ReminderViewHolder2 reminderViewHolder2 = (ReminderViewHolder2) viewHolder;
        LatestStatusModel statusModel = this.items.get(i);
        // A new FileHider replaces the shared field on each bind, so StatusItemClickListener uses
        // the one made by the most recently bound row.
        this.downloadHelper = new FileHider(this.activity);
        if (Build.VERSION.SDK_INT >= 30) {
            file = new File(WindowUtils.concat(this.folderPath, statusModel.getFileName()));
        } else {
            file = new File(WindowUtils.concat(this.folderPath, statusModel.getFileName()));
        }
        // Whether a file of this name already exists under folderPath; it only sets the first
        // visibility pass of the download button below.
        boolean exists = file.exists();
        // The video test is case-sensitive on the listed endings: "clip.MOV" and "clip.mov" match,
        // "clip.MP4" does not. 0 is View.VISIBLE and 8 is View.GONE.
        if (file.getName().endsWith(".MOV") || file.getName().endsWith(".mp4") || file.getName().endsWith(".mkv") || file.getName().endsWith(".mov") || file.getName().endsWith(".avi") || file.getName().endsWith(".wmv")) {
            reminderViewHolder2.imageView2.setVisibility(0);
        } else {
            reminderViewHolder2.imageView2.setVisibility(8);
        }
        if (exists) {
            reminderViewHolder2.imageView3.setVisibility(8);
        } else {
            reminderViewHolder2.imageView3.setVisibility(0);
        }
        Glide.with((Context) this.activity).load(statusModel.getFilePath()).placeholder(Utils.getResourceFromAttr(R.attr.allUnselectSrcIV, this.activity)).into(reminderViewHolder2.imageView);
        // The card (mode 0) and the play badge (mode 1) capture the bind-time index i, which must
        // still index items when the click happens.
        reminderViewHolder2.cardView.setOnClickListener(new StatusClickListener2(this, i, 0));
        reminderViewHolder2.imageView2.setOnClickListener(new StatusClickListener2(this, i, 1));
        // This check sets the download button's final visibility and replaces the one chosen from
        // exists above: hidden when hasTask reports the file name, shown otherwise.
        if (this.downloadHelper.hasTask(statusModel.getFileName())) {
            reminderViewHolder2.imageView3.setVisibility(8);
        } else {
            reminderViewHolder2.imageView3.setVisibility(0);
        }
        reminderViewHolder2.imageView3.setOnClickListener(new StatusItemClickListener(this, statusModel, reminderViewHolder2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the parent for its layout params but not attached; RecyclerView attaches
        // the view itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.item_statuses_recent, viewGroup, false);
        ReminderViewHolder2 reminderViewHolder2 = new ReminderViewHolder2(inflate);
        reminderViewHolder2.cardView = (CardView) inflate.findViewById(R.id.cv_item);
        reminderViewHolder2.imageView = (ImageView) inflate.findViewById(R.id.imageView);
        reminderViewHolder2.imageView2 = (ImageView) inflate.findViewById(R.id.img_play);
        reminderViewHolder2.imageView3 = (ImageView) inflate.findViewById(R.id.img_download);
        return reminderViewHolder2;
    }
}
