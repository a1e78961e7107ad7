/*
 * Opens a promoted app's link when its row is tapped: the link comes from the remote-config
 * moreapp_list at the stored position and is opened through the activity's openUrl.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.ShowFolderItemActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener9 implements View.OnClickListener {  //MoreApp Remote Data Links
    /**
     * Both branches of onClick do the same thing, so mode does not change the result.
     */
    public final int mode;

    public final ShowFolderItemActivity activity;
    public final int position;

    /**
     * n is the list position and the third argument the mode; a position outside moreapp_list
     * makes get throw IndexOutOfBoundsException on click.
     */
    public MoreAppClickListener9(ShowFolderItemActivity showFolderItemActivity, int n, int mode) {
        this.mode=mode;
        this.activity = showFolderItemActivity;
        this.position = n;
    }

    public final void onClick(View view) {
        switch (mode){
            case 0:{
                String appLink = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                ShowFolderItemActivity showFolderItemActivity = this.activity;
                showFolderItemActivity.openUrl(showFolderItemActivity, appLink);
                return;
            }
            default:{
                String appLink = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                ShowFolderItemActivity showFolderItemActivity = this.activity;
                showFolderItemActivity.openUrl(showFolderItemActivity, appLink);
                return;
            }
        }
    }
}
