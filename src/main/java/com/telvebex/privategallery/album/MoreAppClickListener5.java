/*
 * Opens a link from the remote-config more-apps list through the activity's openLink when a view
 * is clicked.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener5 implements View.OnClickListener {
    public final int action;

    public final int index;
    public final ShowPrivateDataActivity activity;

    /**
     * The arguments come in this order: activity, list index, then action code; the moreapp_list
     * entry is read at click time, not at construction.
     */
    public MoreAppClickListener5(ShowPrivateDataActivity showPrivateDataActivity, int i, int i2) {
        this.action = i2;
        this.activity = showPrivateDataActivity;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {

        // Both branches do the same thing, so the action code does not change the behaviour.
        switch (action) {
            case 0:
                String appLink = Firebase_remote_confing_class.moreapp_list.get(index).getAppLink();
                ShowPrivateDataActivity showPrivateDataActivity = activity;
                showPrivateDataActivity.openLink(showPrivateDataActivity, appLink);
                return;
            default:
                String appLink2 = Firebase_remote_confing_class.moreapp_list.get(index).getAppLink();
                ShowPrivateDataActivity showPrivateDataActivity2 = activity;
                showPrivateDataActivity2.openLink(showPrivateDataActivity2, appLink2);
                return;
        }
    }
}
