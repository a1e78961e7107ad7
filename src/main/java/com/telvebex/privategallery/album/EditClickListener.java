/*
 * Handles the edit action on a selected photo. With nothing counted as selected it shows the edit
 * hint toast. Otherwise it hides this holder's check mark and opens CropActivity for the first
 * selected item, passing its path and the same caller extras that the crop action uses.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.Iterator;

public final class EditClickListener implements View.OnClickListener {
    public final PhotoAlbumAdapter fragment;
    public final MediaViewHolder2 holder;

    public EditClickListener(PhotoAlbumAdapter photoAlbumAdapter, MediaViewHolder2 mediaViewHolder2) {
        this.fragment = photoAlbumAdapter;
        this.holder = mediaViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_edite_click");
        PhotoAlbumAdapter photoAlbumAdapter = this.fragment;
        int i = photoAlbumAdapter.controller.selectedCount;
        AlbumController albumController = photoAlbumAdapter.controller;
        // A zero count stops here before the selection list is read, so no intent is built.
        if (i == 0) {
            MainApp.mFirebaseAnalytics.logEvent("MainFrag_edit_selectItem_toast", new Bundle());
            AlbumController.showToast(albumController.getActivity(), albumController.getString(R.string.click_long_edit));
            return;
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_edit_to_editActIntent");
        // Setting the visibility to 8, View.GONE, hides the check mark on the holder that created
        // this listener, not on every selected row.
        this.holder.checkView.setVisibility(8);
        Iterator it = albumController.selectedItems.iterator();
        while (it.hasNext()) {
            MediaModel mediaModel = (MediaModel) it.next();
            // The edit action reuses CropActivity; only the event names and the toast string
            // differ from CropClickListener2.
            Intent intent = new Intent(albumController.getActivity(), CropActivity.class);
            intent.putExtra("path", mediaModel.getFilePath());
            intent.putExtra("slideshow", 1);
            intent.putExtra("fromcaller", true);
            intent.putExtra("from", "Mainfragment");
            albumController.startActivity(intent);
            // The list is cleared on the first pass, so the loop stops there. The counter is never
            // reset here.
            albumController.selectedItems.clear();
            break;
        }
    }
}
