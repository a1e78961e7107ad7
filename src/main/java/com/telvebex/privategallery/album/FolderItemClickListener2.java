/*
 * Handles taps on the folder-item screen, and the constructor's integer picks the reaction. Code 0
 * hides the navigation arrow and jumps the list to the top. Codes 1 and 3 only close the current
 * bottom sheet, 2 closes it and applies the view mode, and any other code closes it, re-sorts and
 * saves the sort choice. PopupClickListener wires codes 1 to 4 onto its sheets' buttons.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.ImageView;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class FolderItemClickListener2 implements View.OnClickListener {
    public final int action;
    public final ShowFolderItemActivity activity;

    public FolderItemClickListener2(ShowFolderItemActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ShowFolderItemActivity activity = this.activity;
                ((ImageView) activity.binding.viewNavigation).setVisibility(8);
                ((CustomeScrollRecyclerView) activity.binding.pullBackFrame).scrollToPosition(0);
                return;
            case 1:
                this.activity.bottomSheetMore.dismiss();
                return;
            case 2:
                ShowFolderItemActivity activity2 = this.activity;
                activity2.bottomSheetMore.dismiss();
                activity2.applyViewMode(activity2.viewMode, activity2.layoutManager);
                return;
            case 3:
                this.activity.bottomSheetMore.dismiss();
                return;
            default:
                ShowFolderItemActivity activity3 = this.activity;
                activity3.bottomSheetMore.dismiss();
                activity3.sortMedia(activity3.sortBy, activity3.sortAscending);
                // The sort choice is saved here, after sortMedia, so the next opening of the sort
                // sheet reads these values back; booleanValue() needs sortAscending to be
                // non-null.
                Utils.getInstance().setInt(activity3, "prefSortByFolderItem", activity3.sortBy);
                Utils.getInstance().SetBoolean(activity3, "prefSortOrderFolderItem", activity3.sortAscending.booleanValue());
                return;
        }
    }
}
