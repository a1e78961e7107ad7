/*
 * Handles clicks on one album row by opening ShowFolderItemActivity for that album, passing its
 * name, id, path and list position as intent extras.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.view.View;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.model.Album;

public final class AlbumClickListener2 implements View.OnClickListener {
    public final  AlbumAdapter adapter;
    public final Album album;
    public final String path;
    public final int position;

    /**
     * All four values are fixed at construction, so the extras carry the album and position from
     * bind time, not any later change.
     */
    public AlbumClickListener2( int position,  AlbumAdapter adapter,  Album album, String str) {
        this.adapter = adapter;
        this.album = album;
        this.path = str;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter albumAdapter = this.adapter;
        Intent intent = new Intent(albumAdapter.context, ShowFolderItemActivity.class);
        Album album = this.album;
        intent.putExtra("title", album.getName());
        intent.putExtra("path", this.path);
        intent.putExtra("position", this.position);
        intent.putExtra("id", album.getId());
        albumAdapter.context.startActivity(intent);
    }
}
