/*
 * Runs one follow-up step for a VideoFragment after a bulk action on the files in the shared
 * static moveFileList; the action code picks the step. Codes 0, 2 and 3 change data: favourites,
 * the fragment's mediaList, or pinned flags. Each then posts a UI code through runOnUiThread: 0
 * leads to 1, 2 leads to 5 (the default branch), and 3 leads to 4. The UI codes end selection
 * mode, reload the list from MediaGettingHelper.mAllVideoList and refresh folders.
 */
package com.telvebex.privategallery.album;

import android.widget.Toast;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

public final class AlbumUpdateRunnable implements Runnable {
    /**
     * Any value other than 0 to 4 takes the default branch.
     */
    public final int action;
    public final VideoFragment fragment;

    public AlbumUpdateRunnable(VideoFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VideoFragment videoFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // Favourite rows are keyed by file path, so each moved file's row is dropped
                // before its model leaves the fragment's list.
                for (MediaModel model : VideoFragment.moveFileList) {
                    if (MainActivity.dbHelper.doesFavoriteExist(model.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(model.getFilePath());
                    }
                }
                for (MediaModel model : VideoFragment.moveFileList) {
                    videoFragment.mediaList.remove(model);
                }
                // Both selection lists are emptied before the UI step is posted.
                VideoFragment.moveFileList.clear();
                videoFragment.selectedFileList.clear();
                videoFragment.getActivity().runOnUiThread(new AlbumUpdateRunnable(videoFragment, 1));
                return;
            }
            case 1: {
                if (videoFragment.sortOption == 1) {
                    // Toast duration 0 is Toast.LENGTH_SHORT. sortOption 1 picks the "added to
                    // private" text and every other value picks the "moved" text.
                    Toast.makeText(videoFragment.getActivity(), videoFragment.getString(R.string.txt_added_to_private), 0).show();
                } else {
                    Toast.makeText(videoFragment.getActivity(), videoFragment.getString(R.string.txt_file_moved_success), 0).show();
                }
                VideoFragment.adapter.clearSelection();
                VideoFragment.adapter.exitSelectionMode();
                // The fragment's list is reassigned to the shared all-videos list, which replaces
                // the list edited in code 0.
                List list = MediaGettingHelper.mAllVideoList;
                videoFragment.mediaList = list;
                // A null list still goes to replaceItems. Only a list that exists and is empty
                // makes containerLayout visible instead (0 is View.VISIBLE).
                if (list == null || list.size() != 0) {
                    VideoFragment.adapter.replaceItems(videoFragment.mediaList);
                } else {
                    videoFragment.binding.containerLayout.setVisibility(0);
                }
                videoFragment.refreshMediaFolders();
                videoFragment.dismissProgressDialog();
                return;
            }
            // This does the same favourite and list cleanup as code 0, but leaves moveFileList and
            // selectedFileList filled.
            case 2: {
                for (MediaModel model : VideoFragment.moveFileList) {
                    if (MainActivity.dbHelper.doesFavoriteExist(model.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(model.getFilePath());
                    }
                }
                for (MediaModel model : VideoFragment.moveFileList) {
                    videoFragment.mediaList.remove(model);
                }
                videoFragment.getActivity().runOnUiThread(new AlbumUpdateRunnable(videoFragment, 5));
                return;
            }
            case 3: {
                for (MediaModel model : VideoFragment.moveFileList) {
                    String filePath = model.getFilePath();
                    // Pinned state is read from the "videoPinned" preferences under "videopath"
                    // plus the path, defaulting to false. Each file is flipped in storage and on
                    // its model: a pinned file becomes unpinned and an unpinned one becomes
                    // pinned.
                    if (videoFragment.getActivity().getSharedPreferences("videoPinned", 0).getBoolean("videopath" + filePath, false)) {
                        videoFragment.saveVideoPinned(model.getFilePath(), false);
                        model.setPinned(false);
                    } else {
                        videoFragment.saveVideoPinned(model.getFilePath(), true);
                        model.setPinned(true);
                    }
                }
                videoFragment.getActivity().runOnUiThread(new AlbumUpdateRunnable(videoFragment, 4));
                return;
            }
            case 4: {
                VideoFragment.adapter.clearSelection();
                VideoFragment.adapter.exitSelectionMode();
                List list = MediaGettingHelper.mAllVideoList;
                videoFragment.mediaList = list;
                if (list == null || list.size() != 0) {
                    VideoFragment.adapter.replaceItems(videoFragment.mediaList);
                } else {
                    videoFragment.binding.containerLayout.setVisibility(0);
                }
                videoFragment.refreshMediaFolders();
                videoFragment.dismissProgressDialog();
                return;
            }
            default: {
                // Reached from code 2 through code 5. Unlike codes 1 and 4, it does not call
                // dismissProgressDialog.
                VideoFragment.adapter.clearSelection();
                VideoFragment.adapter.exitSelectionMode();
                List list = MediaGettingHelper.mAllVideoList;
                videoFragment.mediaList = list;
                if (list == null || list.size() != 0) {
                    VideoFragment.adapter.replaceItems(videoFragment.mediaList);
                } else {
                    videoFragment.binding.containerLayout.setVisibility(0);
                }
                videoFragment.refreshMediaFolders();
                return;
            }
        }
    }
}
