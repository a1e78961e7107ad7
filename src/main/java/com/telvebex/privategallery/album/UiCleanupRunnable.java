/*
 * Runs small UI-thread tasks chosen by taskId: 3 and 4 hide the bottom and top bars of
 * PreviewActivity through its static binding, 2 reads DataDisplayActivity's static adapter, and
 * any other value reads the static video player and logs the VideoPlayerAct_onStop analytics
 * event.
 */
package com.telvebex.privategallery.album;

import android.widget.LinearLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;
import com.telvebex.privategallery.album.activity.PreviewActivity;
import com.telvebex.privategallery.album.constant.MainApp;
import com.telvebex.privategallery.album.place.DataDisplayActivity;
import com.telvebex.privategallery.album.place.MediaAdapter;

public final class UiCleanupRunnable implements Runnable {
    public final int taskId;

    public UiCleanupRunnable(int i) {
        this.taskId = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 2:
                MediaAdapter mediaAdapter = DataDisplayActivity.mediaAdapter;
                return;
            case 3:
                // 8 is View.GONE; previewBinding is read statically and must already be set.
                PreviewActivity.previewBinding.llBtmBar.setVisibility(8);
                return;
            case 4:
                ((LinearLayout) PreviewActivity.previewBinding.llTopBar).setVisibility(8);
                return;
            default:
                SimpleExoPlayer player = VideoPlayerActivity.player;
                CommonHelper.logAnalyticsEvent(MainApp.mFirebaseAnalytics, "VideoPlayerAct_onStop");
                return;
        }
    }
}
