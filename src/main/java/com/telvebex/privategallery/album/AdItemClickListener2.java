/*
 * Opens the link of an entry from the remotely loaded more-apps list when a view is tapped. The
 * index is fixed when the listener is built and is used as a position in that list. Mode 0 and
 * every other mode take the same path.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.ad.Remote_Data.Firebase_remote_confing_class;

public final class AdItemClickListener2 implements View.OnClickListener {
    public final PreviewActivity activity;

    public final int index;
    public final int mode;



    public AdItemClickListener2( PreviewActivity activity, int index,int mode) {
        this.activity = activity;
        this.mode = mode;
        this.index = index;


    }
    @Override
    public final void onClick(View view) {
        PreviewActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // The list is read at click time, so an index that was valid when the listener was
                // built must still be in range when the user taps.
                activity.openUrl(activity, Firebase_remote_confing_class.moreapp_list.get(index).getAppLink());
                break;
            }
            default:  {
                activity.openUrl(activity, Firebase_remote_confing_class.moreapp_list.get(index).getAppLink());

                break;

            }
        }
    }
}
