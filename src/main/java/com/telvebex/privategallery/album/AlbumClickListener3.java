/*
 * Handles a tap on one album row of AlbumAdapter. It either toggles the album in the selection
 * list that AllFolderFragment shares and refreshes the counters in MainActivity, or starts
 * ShowFolderItemActivity for that album. The row's position, album and path are fixed when the
 * listener is built, so a listener made for one row always acts on that row.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.Album;

import java.util.ArrayList;

public final class AlbumClickListener3 implements View.OnClickListener {
    public final AlbumAdapter adapter;
    public final Album album;
    public final int position;
    public final String path;

    public AlbumClickListener3(int position, AlbumAdapter albumAdapter, Album album, String path) {
        this.adapter = albumAdapter;
        this.album = album;
        this.position = position;
        this.path = path;
    }

    @Override
    public final void onClick(View view) {
        // While the static refreshing flag on the album fragment is set, a tap edits the selection
        // instead of opening the album. An album already in the list is removed, and any other
        // album is appended.
        if (AllFolderFragment.folderAdapter.albumFragment.refreshing) {
            AlbumAdapter albumAdapter = this.adapter;
            ArrayList arrayList = AllFolderFragment.selectedItems;
            Album album = this.album;
            if (arrayList.contains(album)) {
                arrayList.remove(album);
            } else {
                arrayList.add(album);
            }
            int itemPosition = this.position;
            // Only this row is rebound, so it redraws with its new selection state.
            albumAdapter.notifyItemChanged(itemPosition);
            TextView textView = MainActivity.totalText;
            StringBuilder builder = new StringBuilder();
            CommonHelper.setCountTextList(AllFolderFragment.selectedItems, builder, " /", textView);
            ArrayList arrayList2 = albumAdapter.albums;
            // The second counter shows the number of albums in this adapter.
            MainActivity.totalText1.setText(arrayList2.size() + " ");
            return;
        }
        // With the flag clear, the album's name, path, position and id go to the folder screen as
        // intent extras.
        Intent intent = new Intent(this.adapter.context, ShowFolderItemActivity.class);
        intent.putExtra("title", this.album.getName());
        intent.putExtra("path", this.path);
        intent.putExtra("position", this.position);
        intent.putExtra("id", this.album.getId());
        this.adapter.context.startActivity(intent);
    }
}
