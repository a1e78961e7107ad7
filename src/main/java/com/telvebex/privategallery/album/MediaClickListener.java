/*
 * Opens the tapped photo in the full preview. It clears the controller's selection, saves the
 * adapter's whole item list as JSON in shared preferences, then starts PreviewActivity with the
 * tapped index.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.Gson;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.MainApp;

public final class MediaClickListener implements View.OnClickListener {
    public final PhotoAlbumAdapter fragment;
    public final int position;

    public MediaClickListener(PhotoAlbumAdapter photoAlbumAdapter, int i) {
        this.fragment = photoAlbumAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_img_simple_click");
        PhotoAlbumAdapter photoAlbumAdapter = this.fragment;
        photoAlbumAdapter.controller.selectedItems.clear();
        // The preview screen reads the media list back from shared preferences.
        String json = new Gson().toJson(photoAlbumAdapter.items);
        // Mode 0 is Context.MODE_PRIVATE. commit() writes synchronously, so the data is stored
        // before the preview starts reading it.
        SharedPreferences.Editor edit = photoAlbumAdapter.activity.getSharedPreferences("WADB", 0).edit();
        edit.putString("MyData", json);
        edit.commit();
        try {
            Intent intent = new Intent(photoAlbumAdapter.activity, PreviewActivity.class);
            // pos is an index into the list just saved, so 3 means the fourth item.
            intent.putExtra("pos", this.position);
            intent.putExtra("slideshow", 1);
            intent.putExtra("fromcaller", true);
            intent.putExtra("from", "Mainfragment");
            photoAlbumAdapter.activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_image_click");
    }
}
