/*
 * Handles the download button of one RecentStatusAdapter row. When the adapter's current FileHider
 * has no task for the model's file name, the listener saves the status through
 * StoragePaths.saveStatus. It then updates that row's icons right away, without waiting for the
 * adapter to rebind.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.model.LatestStatusModel;

public final class StatusItemClickListener implements View.OnClickListener {
    public final RecentStatusAdapter adapter;

    public final LatestStatusModel model;

    public final ReminderViewHolder2 holder;

    public StatusItemClickListener(RecentStatusAdapter adapter, LatestStatusModel model, ReminderViewHolder2 holder) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        RecentStatusAdapter adapter = this.adapter;
        // If hasTask already reports this file name, the click does nothing.
        if (!adapter.downloadHelper.hasTask(this.model.getFileName())) {
            StoragePaths.saveStatus(this.model, adapter.activity);
            // Uses the same case-sensitive video endings as onBindViewHolder. The play badge stays
            // shown for videos, and the download button is hidden once the save call returns.
            if (this.model.getFileName().endsWith(".MOV") || this.model.getFileName().endsWith(".mp4") || this.model.getFileName().endsWith(".mkv") || this.model.getFileName().endsWith(".mov") || this.model.getFileName().endsWith(".avi") || this.model.getFileName().endsWith(".wmv")) {
                this.holder.imageView2.setVisibility(0);
            } else {
                this.holder.imageView2.setVisibility(8);
            }
            this.holder.imageView3.setVisibility(8);
            StatusesActivity activity = StatusesActivity.instance;
        }
    }
}
