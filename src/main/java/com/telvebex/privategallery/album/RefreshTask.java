/*
 * Removes the selected media from favorites and then resets the media screen, as two steps of one
 * Runnable chosen by taskType. Type 0 walks selectedList, deletes each favorited path from the
 * database, and posts a type 1 instance through runOnUiThread. Any other type clears the
 * selection, refills the grid from allMediaList, hides the selection controls, marks other screens
 * for refresh, reloads the folders and goes back.
 */
package com.telvebex.privategallery.album;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.ArrayList;

public final class RefreshTask implements Runnable {
    public final MediaDisplayActivity activity;
    public final int taskType;

    public RefreshTask(MediaDisplayActivity activity, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                MediaDisplayActivity activity = this.activity;
                // The list must stay intact during this loop; it is cleared only in the later
                // step, after every path has been processed.
                for (MediaModel mediaModel : (ArrayList<MediaModel>) activity.selectedList) {
                    // Checking first means removal runs only for paths present in favorites; a
                    // path selected twice is removed on its first pass and skipped on the second.
                    if (activity.databaseHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        activity.databaseHelper.removeFromFavorites(mediaModel.getFilePath());
                    }
                }
                activity.runOnUiThread(new RefreshTask(activity, 1));
                return;
            default:
                MediaDisplayActivity activity2 = this.activity;
                activity2.selectedList.clear();
                activity2.adapter.notifyDataSetChanged();
                MediaGridAdapter mediaGridAdapter = activity2.adapter;
                ArrayList arrayList = activity2.allMediaList;
                mediaGridAdapter.items.clear();
                mediaGridAdapter.items.addAll(arrayList);
                mediaGridAdapter.notifyDataSetChanged();
                activity2.selectText.setVisibility(0);
                activity2.totalCountText.setVisibility(8);
                activity2.totalCountLabel.setVisibility(8);
                activity2.selectAllIcon.setVisibility(8);
                activity2.importButton.setVisibility(8);
                SearchActivity.searchHandler.sendEmptyMessage(1);
                Utils.isCallRefrshFolderItem = true;
                Utils.isCallRefrshphotofragment = true;
                Utils.isCallRefrshSearcItem = true;
                Utils.isCallRefrshfavouriteItem = true;
                RefreshFlags.needsRefresh = true;
                MediaGettingHelper.getAllMediaFolders(activity2);
                activity2.onBackPressed();
                return;
        }
    }
}
