/*
 * Opens the link of one entry in Firebase_remote_confing_class.moreapp_list through the activity's
 * openUrl when clicked. Both values of mode lead to the same lookup and call.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;
import com.telvebex.privategallery.album.place.DataDisplayActivity;

public final class MoreAppClickListener8 implements View.OnClickListener {
    public final DataDisplayActivity activity;
    /**
     * Position in moreapp_list, read at click time, so the link follows what the list holds when
     * clicked rather than when the listener was made.
     */
    public final int index;
    public final int mode;

    public MoreAppClickListener8(DataDisplayActivity dataDisplayActivity, int index, int i) {
        this.mode = i;
        this.activity = dataDisplayActivity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        String appLink = null;
        switch (this.mode) {
            case 0:
                appLink = Firebase_remote_confing_class.moreapp_list.get(this.index).getAppLink();
                this.activity.openUrl(this.activity, appLink);
                return;

            default:
                appLink = Firebase_remote_confing_class.moreapp_list.get(this.index).getAppLink();
                this.activity.openUrl(this.activity, appLink);
                return;
        }
    }
}
