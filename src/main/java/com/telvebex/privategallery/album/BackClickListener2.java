/*
 * Click handler shared by FavouriteActivity controls, chosen by mode: 0 hides fifthImage and
 * scrolls the list to its first item, 1 dismisses loadingDialog, and any other value dismisses it
 * and applies the stored viewMode.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.FastScroll.CustomeScrollRecyclerView;
import com.telvebex.privategallery.album.activity.FavouriteActivity;

public final class BackClickListener2 implements View.OnClickListener {
    public final int mode;
    public final FavouriteActivity activity;

    public BackClickListener2(FavouriteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                activity.binding.fifthImage.setVisibility(View.GONE);
                ((CustomeScrollRecyclerView) activity.binding.list).scrollToPosition(0);
                break;

            case 1:
                (activity.loadingDialog).dismiss();
                break;

            default: {
                activity.loadingDialog.dismiss();
                // viewMode is whatever value was last stored, for example by
                // ViewModeClickListener.
                activity.setViewMode(activity.viewMode, activity.layoutManager);
            }
            break;
        }
    }
}
