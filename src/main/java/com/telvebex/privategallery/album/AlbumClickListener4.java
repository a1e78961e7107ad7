/*
 * Opens an album's contents when its thumbnail is tapped. The adapter builds one listener per
 * bound row, fixing the album, its last-added media path and the row index at bind time. On click,
 * the listener publishes the adapter's album list to a shared static and starts
 * ShowFolderItemActivity through the adapter's controller.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.constant.MediaGettingHelper;
import com.telvebex.privategallery.album.model.Album;

public final class AlbumClickListener4 implements View.OnClickListener {
    public final AlbumListAdapter adapter;
    public final Album album;
    public final String lastMediaPath;
    public final int position;

    public AlbumClickListener4(AlbumListAdapter albumListAdapter, Album album, String str, int i) {
        this.adapter = albumListAdapter;
        this.album = album;
        this.lastMediaPath = str;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_folder_open_click");
        AlbumListAdapter albumListAdapter = this.adapter;
        // Assigns the adapter's own list reference, not a copy, so the next screen sees the same
        // album objects.
        MediaGettingHelper.mAllAlbumList = albumListAdapter.albums;
        Intent intent = new Intent(albumListAdapter.activity, ShowFolderItemActivity.class);
        intent.putExtra("title", this.album.getName());
        intent.putExtra("path", this.lastMediaPath);
        intent.putExtra("position", this.position);
        intent.putExtra("id", this.album.getId());
        intent.putExtra("fromcaller", true);
        albumListAdapter.owner.startActivity(intent);
    }
}
