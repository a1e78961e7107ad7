/*
 * Sets up the activity's recyclerView as a three-column grid showing filteredMedia through a new
 * MediaAdapter. The adapter is also stored in the static DataDisplayActivity.mediaAdapter, which
 * SearchTextWatcher and PathSelectCallbackImpl read later.
 */
package com.telvebex.privategallery.album;

import androidx.recyclerview.widget.GridLayoutManager;

import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.MediaAdapter;

public final class GridSetupRunnable implements Runnable {
    public final DataDisplayActivity activity;

    public GridSetupRunnable(DataDisplayActivity dataDisplayActivity) {
        this.activity = dataDisplayActivity;
    }

    @Override
    public final void run() {
        DataDisplayActivity dataDisplayActivity = this.activity;
        dataDisplayActivity.recyclerView.setLayoutManager(new GridLayoutManager(dataDisplayActivity, 3));
        // Each run replaces the static adapter, so any code that kept the previous one no longer
        // drives what is on screen; it touches views, so it belongs on the UI thread.
        MediaAdapter mediaAdapter = DataDisplayActivity.mediaAdapter = new MediaAdapter(dataDisplayActivity, dataDisplayActivity.filteredMedia);
        dataDisplayActivity.recyclerView.setAdapter(mediaAdapter);
    }
}
