/*
 * Runnable whose mode picks one step of a two-stage update driven by the shared
 * PhotoFragment.selectedPaths. Modes 0, 2 and 3 change data for each selected item and then hand a
 * follow-up mode to runOnUiThread. Modes 1, 4 and the default rebuild the grid from
 * MediaGettingHelper.mAllImageList. The pairs are 0 then 1 (drop favorites, remove items, clear
 * selection, toast), 2 then 4 (flip pinned flags, dismiss progress dialog) and 3 then the default
 * (drop favorites and remove items, then signal MainActivity.handler).
 */
package com.telvebex.privategallery.album;

import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.Iterator;
import java.util.List;

public final class MediaListUpdateTask implements Runnable {
    public final int mode;
    public final PhotoFragment owner;

    public MediaListUpdateTask(PhotoFragment photoFragment, int i) {
        this.mode = i;
        this.owner = photoFragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                final PhotoFragment fragment = this.owner;
                final GridLayoutManager gridLayoutManager = PhotoFragment.gridLayoutManager;
                final Iterator iterator = PhotoFragment.selectedPaths.iterator();
                while (iterator.hasNext()) {
                    final MediaModel mediaModel = (MediaModel) iterator.next();
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaModel.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaModel.getFilePath());
                    }
                }
                final Iterator<MediaModel> mediaModelIterator = PhotoFragment.selectedPaths.iterator();
                while (mediaModelIterator.hasNext()) {
                    // Removal reads the same selection that the loop above used, so it has to run
                    // before selectedPaths is cleared below; clearing first would leave mediaList
                    // unchanged.
                    fragment.mediaList.remove(mediaModelIterator.next());
                }
                PhotoFragment.selectedPaths.clear();
                fragment.copyPaths.clear();
                fragment.getActivity().runOnUiThread(new MediaListUpdateTask(fragment, 1));
                break;
            }
            case 1: {
                final PhotoFragment fragment = this.owner;
                // selectedCount picks the message: exactly 1 gives the added-to-private text, and
                // any other count, including 0, gives the moved-success text.
                if (fragment.selectedCount == 1) {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.txt_added_to_private), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(fragment.getActivity(), fragment.getString(R.string.txt_file_moved_success), Toast.LENGTH_SHORT).show();
                }
                PhotoFragment.photoAdapter.clearSelectedItems();
                PhotoFragment.photoAdapter.exitSelectMode();
                List mAllImageList = MediaGettingHelper.mAllImageList;
                // mediaList now refers to the very list object held in
                // MediaGettingHelper.mAllImageList, so later removals from mediaList in modes 0
                // and 3 also shrink that shared list.
                fragment.mediaList = mAllImageList;
                // Only a non-null empty list switches to the empty layout, where 0 and 8 are
                // View.VISIBLE and View.GONE; a null or non-empty list goes to the adapter
                // instead.
                if (mAllImageList != null && mAllImageList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    PhotoFragment.photoAdapter.setItems(fragment.mediaList);
                }
                fragment.loadAllMediaFolders();
                break;
            }
            case 2: {
                final PhotoFragment fragment = this.owner;
                final GridLayoutManager gridLayoutManager2 = PhotoFragment.gridLayoutManager;
                // toggle the pinned state of every selected item
                final Iterator iterator2 = PhotoFragment.selectedPaths.iterator();
                while (iterator2.hasNext()) {
                    final MediaModel mediaModel2 = (MediaModel) iterator2.next();
                    final String filePath = mediaModel2.getFilePath();
                    // Pinned state is read from the private ImagePinned preferences under key
                    // imagepath plus the path, with default false; for /sdcard/a.jpg the key is
                    // imagepath/sdcard/a.jpg, and an item never stored there becomes pinned.
                    if (fragment.getActivity().getSharedPreferences("ImagePinned", 0).getBoolean("imagepath" + filePath, false)) {
                        // The new state is both saved through savePinned and set on the model, so
                        // the in-memory item matches it without a reload.
                        fragment.savePinned(mediaModel2.getFilePath(), false);
                        mediaModel2.setPinned(false);
                    } else {
                        fragment.savePinned(mediaModel2.getFilePath(), true);
                        mediaModel2.setPinned(true);
                    }
                }
                fragment.getActivity().runOnUiThread(new MediaListUpdateTask(fragment, 4));
                break;
            }
            case 3: {
                final PhotoFragment fragment = this.owner;
                final GridLayoutManager gridLayoutManager3 = PhotoFragment.gridLayoutManager;
                final Iterator iterator3 = PhotoFragment.selectedPaths.iterator();
                while (iterator3.hasNext()) {
                    final MediaModel mediaModel3 = (MediaModel) iterator3.next();
                    if (MainActivity.dbHelper.doesFavoriteExist(mediaModel3.getFilePath())) {
                        MainActivity.dbHelper.removeFromFavorites(mediaModel3.getFilePath());
                    }
                }
                // Unlike mode 0, selectedPaths and copyPaths are not cleared here, so the
                // selection is still populated when the default branch runs.
                final Iterator<MediaModel> mediaModelIterator2 = PhotoFragment.selectedPaths.iterator();
                while (mediaModelIterator2.hasNext()) {
                    fragment.mediaList.remove(mediaModelIterator2.next());
                }
                fragment.getActivity().runOnUiThread(new MediaListUpdateTask(fragment, 5));
                break;
            }
            case 4: {
                final PhotoFragment fragment = this.owner;
                final GridLayoutManager gridLayoutManager4 = PhotoFragment.gridLayoutManager;
                PhotoFragment.photoAdapter.clearSelectedItems();
                PhotoFragment.photoAdapter.exitSelectMode();
                List mAllImageList = MediaGettingHelper.mAllImageList;
                fragment.mediaList = mAllImageList;
                if (mAllImageList != null && mAllImageList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    PhotoFragment.photoAdapter.setItems(fragment.mediaList);
                }
                fragment.loadAllMediaFolders();
                // Mode 4 is the only refresh branch that also dismisses the fragment's progress
                // dialog.
                fragment.dismissProgressDialog();
                break;
            }
            default: {
                final PhotoFragment fragment = this.owner;
                final GridLayoutManager gridLayoutManager6 = PhotoFragment.gridLayoutManager;
                PhotoFragment.photoAdapter.clearSelectedItems();
                PhotoFragment.photoAdapter.exitSelectMode();
                List mAllImageList = MediaGettingHelper.mAllImageList;
                fragment.mediaList = mAllImageList;
                if (mAllImageList != null && mAllImageList.size() == 0) {
                    fragment.binding.containerLayout.setVisibility(0);
                    fragment.binding.recyclerView.setVisibility(8);
                } else {
                    PhotoFragment.photoAdapter.setItems(fragment.mediaList);
                }
                // Message 1 goes to MainActivity.handler before the folder reload; no other branch
                // sends it.
                MainActivity.handler.sendEmptyMessage(1);
                fragment.loadAllMediaFolders();
                break;
            }
        }
    }
}
