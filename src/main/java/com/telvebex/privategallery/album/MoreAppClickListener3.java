/*
 * Opens, through the activity's openUrl, the link of the entry at appIndex in the remotely
 * configured more-apps list; both clickType branches do the same.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.NewAlbum.MediaDisplayActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener3 implements View.OnClickListener {
    public final int clickType;
    public final MediaDisplayActivity activity;
    public final int appIndex;

    public MoreAppClickListener3(MediaDisplayActivity activity, int appIndex, int clickType) {
        this.clickType = clickType;
        this.activity = activity;
        this.appIndex = appIndex;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0:
                // The list is read at click time, not at construction, so an index beyond its
                // current size throws IndexOutOfBoundsException.
                String appLink = Firebase_remote_confing_class.moreapp_list.get(this.appIndex).getAppLink();
                this.activity.openUrl(this.activity, appLink);
                break;
            default:
                String appLink2 = Firebase_remote_confing_class.moreapp_list.get(this.appIndex).getAppLink();
                this.activity.openUrl(this.activity, appLink2);
                break;
        }
    }
}
