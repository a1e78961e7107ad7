/*
 * Runs delayed follow-up work for the trash preview screen, chosen by action code: 1 goes back,
 * and every other code, 0 and 2 alike, does the same removal. That removal tells the trash list
 * and search screens to refresh, raises the shared refresh flags, reloads the media folders and
 * drops the current item from mediaItems. It then either hands off to scheduleDelayedUpdate when
 * the list is empty or shows the item that moved into the current position. ClickAction2 posts
 * code 2 here after a restore.
 */
package com.telvebex.privategallery.album;

import android.os.Handler;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashPreviewActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;

import java.io.File;
import java.util.ArrayList;

public final class DelayedAction2 implements Runnable {
    /**
     * Selects the branch in run.
     */
    public final int action;
    public final TrashPreviewActivity activity;

    public DelayedAction2(TrashPreviewActivity trashPreviewActivity, int i) {
        this.action = i;
        this.activity = trashPreviewActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                Handler messageHandler = TrashActivity.messageHandler;
                if (messageHandler != null) {
                    messageHandler.sendEmptyMessage(2);
                }
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                TrashPreviewActivity trashPreviewActivity = this.activity;
                MediaGettingHelper.getAllMediaFolders(trashPreviewActivity);
                // currentPosition is an int, so remove drops the item at that index, not a
                // matching object. Example: with three items and position 1, the item formerly at
                // index 2 moves to index 1 and is shown next.
                trashPreviewActivity.mediaItems.remove(trashPreviewActivity.currentPosition);
                trashPreviewActivity.adapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                ArrayList arrayList = trashPreviewActivity.mediaItems;
                // On an empty list the screen hands off to scheduleDelayedUpdate and stops here,
                // before currentPosition is read again.
                if (arrayList != null && arrayList.size() == 0) {
                    Utils.fromDataRemove = true;
                    trashPreviewActivity.scheduleDelayedUpdate();
                    return;
                }
                // The item now at currentPosition becomes currentFile, and its path's
                // last-modified date and time fill the two header labels.
                trashPreviewActivity.currentFile = new File(((MediaItem3) trashPreviewActivity.mediaItems.get(trashPreviewActivity.currentPosition)).third);
                String lastModifiedDate = Utils.getLastModifiedDate(trashPreviewActivity.currentFile.getAbsolutePath());
                TrashPreviewActivity.binding.textImageTab.setText(lastModifiedDate);
                String lastModifiedTime = Utils.getLastModifiedTime(trashPreviewActivity.currentFile.getAbsolutePath());
                TrashPreviewActivity.binding.titleSelect.setText(lastModifiedTime);
                return;
            case 1:
                this.activity.onBackPressed();
                return;
            // Same steps as action 0; ClickAction2 posts this branch with code 2.
            default:
                Handler messageHandler2 = TrashActivity.messageHandler;
                if (messageHandler2 != null) {
                    messageHandler2.sendEmptyMessage(2);
                }
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                TrashPreviewActivity trashPreviewActivity2 = this.activity;
                MediaGettingHelper.getAllMediaFolders(trashPreviewActivity2);
                trashPreviewActivity2.mediaItems.remove(trashPreviewActivity2.currentPosition);
                trashPreviewActivity2.adapter.notifyDataSetChanged();
                SearchActivity.searchHandler.sendEmptyMessage(1);
                ArrayList arrayList2 = trashPreviewActivity2.mediaItems;
                if (arrayList2 != null && arrayList2.size() == 0) {
                    Utils.fromDataRemove = true;
                    trashPreviewActivity2.scheduleDelayedUpdate();
                    return;
                }
                trashPreviewActivity2.currentFile = new File(((MediaItem3) trashPreviewActivity2.mediaItems.get(trashPreviewActivity2.currentPosition)).third);
                String lastModifiedDate2 = Utils.getLastModifiedDate(trashPreviewActivity2.currentFile.getAbsolutePath());
                TrashPreviewActivity.binding.textImageTab.setText(lastModifiedDate2);
                String lastModifiedTime2 = Utils.getLastModifiedTime(trashPreviewActivity2.currentFile.getAbsolutePath());
                TrashPreviewActivity.binding.titleSelect.setText(lastModifiedTime2);
                return;
        }
    }
}
