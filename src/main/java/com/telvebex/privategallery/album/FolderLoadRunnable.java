/*
 * Loads the folder list, installs a new AlbumAdapter over it in the fragment's RecyclerView, and
 * shows either the list or the empty-state container. Because it changes views, it has to run on
 * the main thread.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.constant.MediaGettingHelper;

public final class FolderLoadRunnable implements Runnable {
    public final AllFolderFragment owner;

    public FolderLoadRunnable(AllFolderFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AllFolderFragment allFolderFragment = this.owner;
        AllFolderFragment.albumList = MediaGettingHelper.getFolderMedia(allFolderFragment.getActivity());
        // The album list and adapter are static fields of AllFolderFragment, so this replaces them
        // for every reader of those fields.
        AllFolderFragment.folderAdapter = new AlbumAdapter(allFolderFragment, allFolderFragment.context, AllFolderFragment.albumList);
        allFolderFragment. binding.recyclerView.setAdapter(AllFolderFragment.folderAdapter);
        if (AllFolderFragment.albumList.isEmpty()) {
            allFolderFragment.binding.containerLayout.setVisibility(View.VISIBLE);
            allFolderFragment.binding.recyclerView.setVisibility(View.GONE);
        } else {
            allFolderFragment.binding.containerLayout.setVisibility(View.GONE);
            // 0 is View.VISIBLE, so exactly one of the two views is shown in either branch.
            allFolderFragment.binding.recyclerView.setVisibility(0);
        }
    }
}
