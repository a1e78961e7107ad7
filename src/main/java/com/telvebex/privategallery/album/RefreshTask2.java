/*
 * Refreshes the trash screen for every mode: it clears the activity's selection, redraws the
 * adapter, then reloads the trash list by a method chosen by OS version.
 */
package com.telvebex.privategallery.album;

import android.os.Build;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;

public final class RefreshTask2 implements Runnable {
    public final int mode;
    public final TrashActivity activity;

    public RefreshTask2(TrashActivity trashActivity, int mode) {
        this.mode = mode;
        this.activity = trashActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.selectedItems.clear();
                this.activity.adapter.notifyDataSetChanged();
                // SDK 30 is Android 11; from there refreshTrashList reloads the list, while older
                // versions use loadTrashFiles.
                if (Build.VERSION.SDK_INT >= 30) {
                    this.activity.refreshTrashList();
                    return;
                } else {
                    this.activity.loadTrashFiles();
                    return;
                }
            default:
                this.activity.selectedItems.clear();
                this.activity.adapter.notifyDataSetChanged();
                if (Build.VERSION.SDK_INT >= 30) {
                    this.activity.refreshTrashList();
                    return;
                } else {
                    this.activity.loadTrashFiles();
                    return;
                }
        }
    }
}
