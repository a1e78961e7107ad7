/*
 * Runs one of several fixed actions on click, chosen by an index set at construction. Indexes 0 to
 * 3 switch MainActivity's static viewPager to that page, and 5 logs an analytics event and
 * dismisses the static overlay-permission dialog. Indexes 6 and 7 pause the static player of
 * OpenVideoActivity or VideoPlayerActivity, and other values pause WpVideoPlayerActivity's player.
 * Every action goes through static fields, so the field it uses must be set before the click.
 */
package com.telvebex.privategallery.album;

import android.view.View;

import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;
import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.constant.MainApp;

public final class TabClickListener implements View.OnClickListener {
    public final int index;

    public TabClickListener(int i) {
        this.index = i;
    }

    private final void noOp(View v) {
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        if (i == 0) {
            MainActivity.viewPager.setCurrentItem(0);
        } else if (i == 1) {
            MainActivity.viewPager.setCurrentItem(1);
        } else if (i == 2) {
            MainActivity.viewPager.setCurrentItem(2);
        } else if (i == 3) {
            MainActivity.viewPager.setCurrentItem(3);
        } else if (i == 4) {
            // Index 4 has no action.
        } else if (i == 5) {
            CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "overlay_prm_dialog_close_click");
            MainActivity.overlayPermissionDialog.dismiss();
        } else if (i == 6) {
            OpenVideoActivity.player.setPlayWhenReady(false);
        } else if (i == 7) {
            VideoPlayerActivity.player.setPlayWhenReady(false);
        } else {
            // Every index above 7, and any negative index, reaches this branch.
            WpVideoPlayerActivity.player.setPlayWhenReady(false);
        }
    }
}
