/*
 * Opens an entry from the remote-config more-apps list when a view is clicked. The index fixed at
 * construction picks the entry, and its app link goes to MainActivity.openLink. The constructor
 * takes the index before the variant, so MoreAppClickListener2(activity, 2, 0) reads entry 2 with
 * variant 0.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener2 implements View.OnClickListener {
    // distinguishes the click source; every variant opens the same link
    public final int variant;
    public final MainActivity activity;
    /**
     * This is a position in Firebase_remote_confing_class.moreapp_list. It must be below the
     * list's size at click time, or get throws IndexOutOfBoundsException.
     */
    public final int index;

    public MoreAppClickListener2(MainActivity mainActivity, int i, int i2) {
        this.variant = i2;
        this.index = i;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        MainActivity mainActivity = this.activity;
        switch (this.variant) {
            case 0:
                // The list is read at click time, not at construction. If the entry at this index
                // changed in between, the newer link is opened.
                mainActivity.openLink(mainActivity, Firebase_remote_confing_class.moreapp_list.get(i).getAppLink());
                return;
            case 1:
                mainActivity.openLink(mainActivity, Firebase_remote_confing_class.moreapp_list.get(i).getAppLink());
                return;
            case 2:
                mainActivity.openLink(mainActivity, Firebase_remote_confing_class.moreapp_list.get(i).getAppLink());
                return;
            case 3:
                mainActivity.openLink(mainActivity, Firebase_remote_confing_class.moreapp_list.get(i).getAppLink());
                return;
            default:
                mainActivity.openLink(mainActivity, Firebase_remote_confing_class.moreapp_list.get(i).getAppLink());
                return;
        }
    }
}
