/*
 * On click, opens the app link of the entry at the stored index of the remote-config more-apps
 * list through the trash activity's URL opener.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.Recyclebin.TrashActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener7 implements View.OnClickListener {
    public final int mode;
    public final TrashActivity activity;
    public final int index;

    public MoreAppClickListener7(TrashActivity trashActivity, int i, int mode) {
        this.mode = mode;
        this.activity = trashActivity;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // The list is read at click time rather than at construction, so the link reflects the
        // list's contents when the button is tapped.
        String appLink = Firebase_remote_confing_class.moreapp_list.get(this.index).getAppLink();
        this.activity.openUrl(this.activity, appLink);
    }
}
