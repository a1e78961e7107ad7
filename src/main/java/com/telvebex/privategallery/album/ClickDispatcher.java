/*
 * Handles scroll-to-top and dialog-dismiss clicks for several screens in one listener class.
 * actionId chooses the branch, and target is cast to the screen type that branch expects, so an id
 * paired with the wrong object throws ClassCastException on click. The scroll branches hide the
 * floating button and jump the list back to its first item.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.place.PlacePreviewActivity;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Must match the type of target: 0 AllFolderFragment, 2 MediaDisplayActivity, 3 PhotoFragment,
     * 4 PlacePreviewActivity, 5 PreviewActivity, 7 TrashActivity, and any other value
     * VideoFragment.
     */
    public final int actionId;
    public final Object target;

    public ClickDispatcher(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any id other than 0, 2 to 5 and 7, negative ones included, falls to the default branch and is
        // treated as a VideoFragment.
        switch (this.actionId) {
            case 0:
                AllFolderFragment folderFrag = (AllFolderFragment) this.target;
                // 8 is View.GONE, so the button disappears as the list jumps to position 0.
                folderFrag.binding.viewType.setVisibility(8);
                folderFrag.binding.recyclerView.scrollToPosition(0);
                return;
            case 2:
                MediaDisplayActivity displayActivity = (MediaDisplayActivity) this.target;
                displayActivity.scrollToTopButton.setVisibility(8);
                displayActivity.recyclerView.scrollToPosition(0);
                return;
            case 3:
                PhotoFragment photoFrag = (PhotoFragment) this.target;
                photoFrag.binding.viewType.setVisibility(8);
                photoFrag.binding.recyclerView.scrollToPosition(0);
                return;
            case 4:
                PlacePreviewActivity placeActivity = (PlacePreviewActivity) this.target;
                placeActivity.privateDialog.dismiss();
                return;
            case 5:
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                previewActivity.privateAccessDialog.dismiss();
                return;
            case 7:
                TrashActivity trashActivity = (TrashActivity) this.target;
                trashActivity.scrollToTopButton.setVisibility(8);
                trashActivity.recyclerView.scrollToPosition(0);
                return;
            default:
                VideoFragment videoFrag = (VideoFragment) this.target;
                videoFrag.binding.viewType.setVisibility(8);
                videoFrag.binding.recyclerView.scrollToPosition(0);
                return;
        }
    }
}
