/*
 * On click, opens the app link of one entry in Firebase_remote_confing_class.moreapp_list through
 * StatusesActivity.openUrl. Both branches of the type switch make the same call, so the type value
 * has no effect on the result. The position is fixed at construction and must still index that
 * static list when the click happens.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.StatusesActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener6 implements View.OnClickListener {
    public final int type;
    public final StatusesActivity activity;
    public final int position;

    public MoreAppClickListener6(StatusesActivity statusesActivity, int position, int type) {
        this.type = type;
        this.activity = statusesActivity;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.openUrl(this.activity, Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink());
                return;
            default:
                this.activity.openUrl(this.activity, Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink());
                return;
        }
    }
}
