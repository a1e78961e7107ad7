/*
 * Connects the player's time bar to the static VideoPlayerActivity.player: starting a scrub shows
 * skippedTimeText, each move writes the formatted position there and seeks, and stopping hides the
 * text again.
 */
package com.telvebex.privategallery.album;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.telvebex.privategallery.album.Videoplayer.VideoPlayerActivity;

public final class TimeBarSeekListener implements TimeBar.OnScrubListener {
    public final VideoPlayerActivity activity;

    public TimeBarSeekListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long j) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // The activity's shared formatBuilder and formatter are reused on every move.
        String stringForTime = Util.getStringForTime(videoPlayerActivity.formatBuilder, videoPlayerActivity.formatter, j);
        TextView textView = videoPlayerActivity.skippedTimeText;
        textView.setText(stringForTime);
        // Seeks on every move, not only on release, using PREVIOUS_SYNC so the player lands on the
        // sync frame at or before j.
        VideoPlayerActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
        VideoPlayerActivity.player.seekTo(j);
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long j) {
        this.activity.skippedTimeText.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long j,
            boolean z) {
        this.activity.skippedTimeText.setVisibility(View.GONE);
    }
}
