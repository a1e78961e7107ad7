/*
 * Starts the crop screen for a selected photo. It reads the selection kept on the adapter's
 * AlbumController. When the count is zero it shows a hint toast and stops; otherwise it hides this
 * holder's check mark and launches CropActivity with the selected item's file path.
 */
package com.telvebex.privategallery.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvebex.privategallery.album.activity.CropActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.model.MediaModel;

import java.util.Iterator;

public final class CropClickListener2 implements View.OnClickListener {
    public final PhotoAlbumAdapter fragment;
    public final MediaViewHolder2 holder;

    public CropClickListener2(PhotoAlbumAdapter photoAlbumAdapter, MediaViewHolder2 mediaViewHolder2) {
        this.fragment = photoAlbumAdapter;
        this.holder = mediaViewHolder2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_crop_click");
        PhotoAlbumAdapter photoAlbumAdapter = this.fragment;
        int i = photoAlbumAdapter.controller.selectedCount;
        AlbumController albumController = photoAlbumAdapter.controller;
        // The count, not the list, decides this branch, so a count above zero with an empty list
        // passes the check but starts nothing.
        if (i == 0) {
            MainApp.mFirebaseAnalytics.logEvent("MainFrag_crop_selectItem_toast", new Bundle());
            AlbumController.showToast(albumController.getActivity(), albumController.getString(R.string.click_long_crop));
            return;
        }
        CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "MainFrag_crop_to_cropActIntent");
        // 8 is View.GONE, so the check mark also gives up its layout space.
        this.holder.checkView.setVisibility(8);
        Iterator it = albumController.selectedItems.iterator();
        while (it.hasNext()) {
            MediaModel mediaModel = (MediaModel) it.next();
            Intent intent = new Intent(albumController.getActivity(), CropActivity.class);
            intent.putExtra("path", mediaModel.getFilePath());
            // These extras match the ones in EditClickListener, so both actions open CropActivity
            // the same way.
            intent.putExtra("slideshow", 1);
            intent.putExtra("fromcaller", true);
            intent.putExtra("from", "Mainfragment");
            albumController.startActivity(intent);
            // The list is cleared inside the loop, so the loop stops here and
            // only the first item gets launched.
            albumController.selectedItems.clear();
            break;
        }
    }
}
