/*
 * Click listener that opens the link of one entry in the remotely configured more-apps list. The
 * position given at construction picks the entry. Every index value, 0 to 4 or any other, runs the
 * same lookup and passes the link to SetLanguageActivity.openUrl with the stored activity.
 */
package com.telvebex.privategallery.album;

import android.app.Activity;
import android.view.View;

import com.telvebex.privategallery.album.activity.SetLanguageActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class MoreAppClickListener4 implements View.OnClickListener {
    public final int index;
    public final Activity activity;
    public final int position;

    /**
     * The second argument is stored as position and the third as index, the reverse of the field
     * declaration order.
     */
    public MoreAppClickListener4(Activity activity, int i, int i2) {
        this.index = i2;
        this.activity = activity;
        this.position = i;
    }

    @Override// android.view.View.OnClickListener
    public final void onClick(View view) {
        String str;
        switch (this.index) {
            case 0:
                // The list is read at click time, not at construction, so it must still have an
                // entry at position; a shorter list makes get throw IndexOutOfBoundsException.
                str = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                SetLanguageActivity.openUrl(this.activity, str);
                return;
            case 1:
                str = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                SetLanguageActivity.openUrl(this.activity, str);
                return;
            case 2:
                str = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                SetLanguageActivity.openUrl(this.activity, str);
                return;
            case 3:
                str = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                SetLanguageActivity.openUrl(this.activity, str);
                return;
            case 4:
                str = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                SetLanguageActivity.openUrl(this.activity, str);
                return;
            default:
                str = Firebase_remote_confing_class.moreapp_list.get(this.position).getAppLink();
                SetLanguageActivity.openUrl(this.activity, str);
                return;
        }
    }
}
