/*
 * Opens, through FavouriteActivity.openUrl, the app link stored at index in the remote-config
 * moreapp_list; both branches do the same, so mode does not change the outcome.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.FavouriteActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener implements View.OnClickListener {


    public final int index;
    public final FavouriteActivity activity;
    public final int mode;

    public MoreAppClickListener(FavouriteActivity activity, int index, int n) {
        mode = n;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {

        switch (mode) {
            case 0:

                // The list is read at click time, not at construction, so index must be a valid
                // position then.
                String link = Firebase_remote_confing_class.moreapp_list.get(index).getAppLink();
                activity.openUrl(activity, link);
                break;
            default:
                link = Firebase_remote_confing_class.moreapp_list.get(index).getAppLink();
                activity.openUrl(activity, link);
                break;
        }

    }
}
