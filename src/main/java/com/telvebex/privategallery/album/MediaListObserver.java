/*
 * Lifecycle observer that pushes a freshly loaded media list into either PhotoFragment or
 * VideoFragment, chosen by the mode given at construction. A null or empty list switches the
 * fragment to its empty container and sends message 2 to MainActivity's static handler. Otherwise
 * the list goes into the fragment's static adapter, then the saved view and sort preferences are
 * read and applied through the fragment's static methods, and the progress bar and empty container
 * are hidden. The fragment passed in and the observed value must match the mode, since both are
 * cast without a check.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.Utils;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.List;

public final class MediaListObserver implements Observer {
    public final Fragment fragment;
    public final int mode; // 0 = Photo , otherwise Video

    public MediaListObserver(Fragment fragment,int mode) {
        this.mode =mode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object obj) {
        switch (mode) {
            case 0:
                PhotoFragment fragment0 = (PhotoFragment) fragment;
                // The observed value is stored on the fragment before the check, so a null
                // delivery leaves mediaList null as well.
                fragment0.mediaList = (List<MediaModel>) obj;
                // Album data has been updated, update the MediaAdapter
                if (fragment0.mediaList == null || fragment0.mediaList.isEmpty()) {
                    MainActivity.handler.sendEmptyMessage(2); // Handle empty data
                    fragment0.binding.containerLayout.setVisibility(View.VISIBLE);
                    fragment0.binding.recyclerView.setVisibility(View.GONE);

                } else {
                    PhotoFragment.photoAdapter.setItems(fragment0.mediaList);
                    // Preferences are read after the adapter is filled; the value stored under
                    // prefSortByPhotoFrg is kept in spanCount and handed to sortPhotos as its
                    // first argument, alongside the ascending flag.
                    fragment0.viewMode = Utils.getInstance().getInt(fragment0.requireActivity(), "prefViewAsPhotoFrg");
                    fragment0.spanCount = Utils.getInstance().getInt(fragment0.requireActivity(), "prefSortByPhotoFrg");
                    fragment0.sortAscending = Utils.getInstance().GetBoolean(fragment0.requireActivity(), "prefSortOrderPhotoFrg");
                    PhotoFragment.setViewMode(fragment0.viewMode);
                    PhotoFragment.sortPhotos(fragment0.spanCount, fragment0.sortAscending);

                    // The progress bar is hidden only on this non-empty path; the empty path above
                    // leaves it as it was.
                    fragment0.binding.progressBar.setVisibility(View.GONE);
                    if (fragment0.mediaList.isEmpty()){
                        fragment0.binding.containerLayout.setVisibility(View.VISIBLE);
                        fragment0.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        fragment0.binding.containerLayout.setVisibility(View.GONE);
                    }
                }
                break;

            default:
                VideoFragment videoFragment = (VideoFragment) fragment; // Cast to VideoFragment
                videoFragment.mediaList = (List<MediaModel>) obj;
                // Album data has been updated, update the VideoAdapter
                if (videoFragment.mediaList == null || videoFragment.mediaList.isEmpty()) {
                    MainActivity.handler.sendEmptyMessage(2); // Handle empty data
                    videoFragment.binding.containerLayout.setVisibility(View.VISIBLE);
                    videoFragment.binding.recyclerView.setVisibility(View.GONE);

                } else {
                    VideoFragment.adapter.replaceItems(videoFragment.mediaList);
                    // Same sequence as the photo branch: the grid choice is read into a local and
                    // passed to setGridColumns, while the sort option and the boolean stored under
                    // prefSortOrderVideoFrg are kept on the fragment for sortVideos.
                    int gridPosition = Utils.getInstance().getInt(videoFragment.requireActivity(), "prefViewAsVideoFrg");
                    videoFragment.sortOption = Utils.getInstance().getInt(videoFragment.requireActivity(), "prefSortByVideoFrg");
                    videoFragment.isVideoPinned = Utils.getInstance().GetBoolean(videoFragment.requireActivity(), "prefSortOrderVideoFrg");
                    VideoFragment.setGridColumns(gridPosition);
                    VideoFragment.sortVideos(videoFragment.sortOption, videoFragment.isVideoPinned);
                    videoFragment.binding.progressBar.setVisibility(View.GONE);
                    if (videoFragment.mediaList.isEmpty()){
                        videoFragment.binding.containerLayout.setVisibility(View.VISIBLE);
                        videoFragment.binding.recyclerView.setVisibility(View.GONE);
                    } else {
                        videoFragment.binding.containerLayout.setVisibility(View.GONE);
                    }
                }
                break;

        }

    }
}
