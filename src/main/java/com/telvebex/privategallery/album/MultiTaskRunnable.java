/*
 * Runs one of several unrelated UI and setup tasks chosen by actionId, with target cast to the
 * object that task needs, so a mismatched id and target fails with ClassCastException. Id 0
 * reloads the album folder list, id 11 refreshes the map screen's grid after removing favorites,
 * and the default branch refreshes the photo grid. Other ids start a MediaCodec or the
 * back-callback listener, place map markers, route the main screen's permission start-up, or load
 * all media folders.
 */
package com.telvebex.privategallery.album;

import android.media.MediaCodec;
import android.os.Handler;


import com.bumptech.glide.Glide;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.util.ArrayList;
import java.util.List;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Ids with their own branch are 0, 1, 10, 11, 24, 25, 26 and 28. Any other value, such as 2 or
     * 27, takes the default branch and needs an AlbumDialogClickListener as target.
     */
    public final int actionId;
    public final Object target;

    public MultiTaskRunnable(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0: {
                AlbumClickListener listener = (AlbumClickListener) this.target;
                AllFolderFragment.selectedItems.clear();
                AllFolderFragment.folderAdapter.clearSelection();
                AllFolderFragment.folderAdapter.exitSelectionMode();
                AllFolderFragment fragment = listener.owner;
                // The fresh result replaces the static albumList, which every AllFolderFragment
                // shares, before either branch below reads it.
                AllFolderFragment.albumList = MediaGettingHelper.getFolderMedia(fragment.getActivity());
                List list = AllFolderFragment.albumList;
                // A null list is not treated as empty, so it reaches replaceAlbums instead.
                if (list != null && list.size() == 0) {
                    // 0 is View.VISIBLE and 8 is View.GONE. An empty result swaps the list for the
                    // empty-state container, and the adapter keeps its previous albums.
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    AllFolderFragment.folderAdapter.replaceAlbums(AllFolderFragment.albumList);
                }
                fragment.onMediaReloaded();
                return;
            }
            case 1:
                ((MediaCodec) this.target).start();
                return;
            case 10: {
                DataDisplayTask action = (DataDisplayTask) this.target;
                DataDisplayActivity activity = action.activity;
                // Each item gets a marker through MarkerBitmapTarget once Glide delivers its
                // bitmap. The camera moves to every item in turn at zoom 10, so it ends centered
                // on the last item of mediaList.
                for (MediaModel model : (ArrayList<MediaModel>) activity.mediaList) {
                    double latitude = model.getLatitude();
                    double longitude = model.getLongitude();
                    String filePath = model.getFilePath();
                    Glide.with(activity).asBitmap().load(filePath).into(new MarkerBitmapTarget(action, latitude, longitude));
                    activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 10.0F));
                }
                return;
            }
            case 11: {
                DataDisplayActivity activity = ((DataDisplayTask) this.target).activity;
                // Unfavorites every selected item that is stored as a favorite. It then clears
                // selectedItems, selectedPaths and pendingList before the adapter is reloaded from
                // mediaList.
                for (MediaModel model : (ArrayList<MediaModel>) activity.selectedItems) {
                    if (activity.databaseHelper.doesFavoriteExist(model.getFilePath())) {
                        activity.databaseHelper.removeFromFavorites(model.getFilePath());
                    }
                }
                activity.selectedItems.clear();
                activity.selectedPaths.clear();
                DataDisplayActivity.mediaAdapter.notifyDataSetChanged();
                DataDisplayActivity.mediaAdapter.updateCounters();
                activity.pendingList.clear();
                DataDisplayActivity.mediaAdapter.reloadMedia(activity.mediaList);
                // Sends what 1 to the static handlers of both DataDisplayActivity and
                // SearchActivity, so both must be set before this runs.
                DataDisplayActivity.handler.sendEmptyMessage(1);
                SearchActivity.searchHandler.sendEmptyMessage(1);
                DataDisplayActivity.mediaAdapter.resetView();
                return;
            }
            case 24: {
                MainActivity current = MainActivity.instance;
                MainActivity activity = (MainActivity) this.target;
                // If the activity was started with the "onpermission" extra set, MainDelayedTask
                // id 6 runs after 100 ms instead of checkStoragePermission.
                if (activity.getIntent().getBooleanExtra("onpermission", false)) {
                    new Handler().postDelayed(new MainDelayedTask(activity, 6), 100L);
                } else {
                    activity.checkStoragePermission();
                }
                return;
            }
            case 25:
                // Ids 25 and 26 do the same work. target is an ActionRunnable whose own target
                // must be a MainDelayedTask, and that task's activity is passed on.
                MediaGettingHelper.getAllMediaFolders(((MainDelayedTask) ((ActionRunnable) this.target).target).activity);
                return;
            case 26:
                MediaGettingHelper.getAllMediaFolders(((MainDelayedTask) ((ActionRunnable) this.target).target).activity);
                return;
            case 28:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            default: {
                AlbumDialogClickListener listener = (AlbumDialogClickListener) this.target;
                PhotoFragment.photoAdapter.clearSelectedItems();
                PhotoFragment.photoAdapter.exitSelectMode();
                // Unlike id 0, this reuses the image list already held in MediaGettingHelper
                // instead of querying again. The fragment's mediaList is pointed at that same
                // list.
                List mAllImageList = MediaGettingHelper.mAllImageList;
                PhotoFragment fragment = listener.fragment;
                fragment.mediaList = mAllImageList;
                if (mAllImageList != null && mAllImageList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    PhotoFragment.photoAdapter.setItems(fragment.mediaList);
                }
                MainActivity.handler.sendEmptyMessage(1);
                fragment.loadAllMediaFolders();
                return;
            }
        }
    }
}
