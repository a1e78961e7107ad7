package com.telvebex.privategallery.album;

import android.media.MediaCodec;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.FullyDrawnReporter;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.room.InvalidationTracker;
import androidx.work.CoroutineWorker;
import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.hls.HlsSampleStreamWrapper;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.firebase.installations.FirebaseInstallations;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.SearchActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * Runs one of many deferred actions chosen by action id; target must be of the type that id casts
 * to.
 */
public final class MultiTaskRunnable implements Runnable {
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
                // Clears the selection and reloads folders from storage; an empty result shows the
                // empty view and hides the list.
                AllFolderFragment.selectedItems.clear();
                AllFolderFragment.folderAdapter.clearSelection();
                AllFolderFragment.folderAdapter.refresh();
                AllFolderFragment fragment = listener.owner;
                AllFolderFragment.folderList = MediaGettingHelper.getFolderMedia(fragment.getActivity());
                AllFolderFragment.folderAdapter.setOriginalList(AllFolderFragment.folderList);
                List list = AllFolderFragment.folderList;
                // A null list is not treated as empty, so it reaches updateList instead.
                if (list != null && list.size() == 0) {
                    fragment.binding.emptyView.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    AllFolderFragment.folderAdapter.updateList(AllFolderFragment.folderList);
                }
                fragment.onMediaReloaded();
                return;
            }
            case 1:
                ((MediaCodec) this.target).start();
                return;
            case 2:
                BottomAppBar.OooO00o((View) this.target);
                return;
            case 3:
                Carousel.OooO00o((Carousel) this.target);
                return;
            case 4:
                CarouselLayoutManager.OooO00o((CarouselLayoutManager) this.target);
                return;
            case 5:
                ComponentActivity.OooO0OO((ComponentActivity) this.target);
                return;
            case 6:
                ComponentDialog.OooO00o((ComponentDialog) this.target);
                return;
            case 7:
                ConstraintTrackingWorker.OooO0O0((ConstraintTrackingWorker) this.target);
                return;
            case 8:
                ConstraintTrackingWorker.OooO00o((WorkFuture) this.target);
                return;
            case 9:
                CoroutineWorker.OooO00o((CoroutineWorker) this.target);
                return;
            case 10: {
                DataDisplayAction action = (DataDisplayAction) this.target;
                DataDisplayActivity activity = action.activity;
                // A marker bitmap is loaded for each media item, and the camera moves to every
                // item in turn, so it ends on the last one at zoom 10.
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
                DataDisplayActivity activity = ((DataDisplayAction) this.target).activity;
                for (MediaModel model : (ArrayList<MediaModel>) activity.selectedMedia) {
                    if (activity.dbHelper.doesFavoriteExist(model.getFilePath())) {
                        activity.dbHelper.removeFromFavorites(model.getFilePath());
                    }
                }
                // Selection state is cleared before the adapter is given the full list, so no
                // stale checks survive the rebuild.
                activity.selectedMedia.clear();
                activity.selectedPaths.clear();
                DataDisplayActivity.mediaAdapter.notifyDataSetChanged();
                DataDisplayActivity.mediaAdapter.refresh();
                activity.checkedItems.clear();
                DataDisplayActivity.mediaAdapter.updateList(activity.allMediaList);
                // Message 1 tells both the display and the search screens to refresh after
                // favourites change.
                DataDisplayActivity.handler.sendEmptyMessage(1);
                SearchActivity.handler.sendEmptyMessage(1);
                activity.updateSelectionMode();
                return;
            }
            case 12:
                DateSelector.OooO0O0((EditText) this.target);
                return;
            case 13:
                DefaultTimeBar.OooO0O0((DefaultTimeBar) this.target);
                return;
            case 14:
                DownloadHelper.OooO0o((DownloadHelper) this.target);
                return;
            case 15:
                FirebaseInstallations.OooO0Oo((FirebaseInstallations) this.target);
                return;
            case 16:
                Fragment.OooO00o((Fragment) this.target);
                return;
            case 17:
                FragmentManager.OooO0OO((FragmentManager) this.target);
                return;
            case 18:
                FullyDrawnReporter.OooO00o((FullyDrawnReporter) this.target);
                return;
            case 19:
                ((HlsSampleStreamWrapper.Callback) this.target).onPrepared();
                return;
            case 20:
                InvalidationTracker.OooO00o((InvalidationTracker) this.target);
                return;
            case 21:
                StreamHelper.release((ByteArrayInputStream) this.target);
                return;
            case 22: {
                LoadTask task = (LoadTask) this.target;
                Semaphore semaphore = task.semaphore;
                LoadConsumer consumer = task.consumer;
                // With no consumer the loader is never run. The permit is released in finally even
                // if acquire was interrupted, which can add an extra permit.
                if (consumer != null) {
                    try {
                        semaphore.acquire();
                        consumer.onLoaded(task.loader.load());
                    } catch (InterruptedException e) {
                    } finally {
                        semaphore.release();
                    }
                }
                return;
            }
            case 23: {
                AnimationTask task = (AnimationTask) this.target;
                AnimationResult result = task.result;
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (task) {
                            // Listeners are copied before iterating, so a callback that adds or
                            // removes listeners does not cause a ConcurrentModificationException.
                            for (Iterator iterator = new ArrayList<>(task.listeners).iterator(); iterator.hasNext();) {
                                ResultListener listener = (ResultListener) iterator.next();
                                listener.onResult(value);
                            }
                        }
                    } else {
                        Throwable e = result.exception;
                        synchronized (task) {
                            ArrayList list = new ArrayList<>(task.failureListeners);
                            // A failure with no failure listener is only logged, never thrown.
                            if (list.isEmpty()) {
                                WarningLogger.warning("Lottie encountered an error but no failure listener was added:", e);
                            } else {
                                for (ResultListener listener : (ArrayList<ResultListener>) list) {
                                    listener.onResult(e);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 24: {
                MainActivity current = MainActivity.instance;
                MainActivity activity = (MainActivity) this.target;
                // After a permission grant, media loading is delayed by 100 ms through a posted
                // task; otherwise it starts at once.
                if (activity.getIntent().getBooleanExtra("onpermission", false)) {
                    new Handler().postDelayed(new MainDelayedTask(activity, 6), 100L);
                } else {
                    activity.initMedia();
                }
                return;
            }
            case 25:
                MediaGettingHelper.getAllMediaFolders(((MainDelayedTask) ((ActionRunnable) this.target).target).activity);
                return;
            case 26:
                MediaGettingHelper.getAllMediaFolders(((MainDelayedTask) ((ActionRunnable) this.target).target).activity);
                return;
            case 27:
                MaterialTimePicker.OooO0O0((MaterialTimePicker) this.target);
                return;
            case 28:
                ((MaterialBackOrchestrator) this.target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
            // Default branch: reloads the photo list from the cached static image list, then tells
            // MainActivity to refresh with message 1.
            default: {
                AlbumDialogClickListener listener = (AlbumDialogClickListener) this.target;
                PhotoFragment.photoAdapter.clearSelection();
                PhotoFragment.photoAdapter.refresh();
                List mAllImageList = MediaGettingHelper.mAllImageList;
                PhotoFragment fragment = listener.fragment;
                fragment.imageList = mAllImageList;
                if (mAllImageList != null && mAllImageList.size() == 0) {
                    fragment.binding.emptyView.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    PhotoFragment.photoAdapter.updateList(fragment.imageList);
                }
                MainActivity.refreshHandler.sendEmptyMessage(1);
                fragment.onImagesReloaded();
                return;
            }
        }
    }
}
