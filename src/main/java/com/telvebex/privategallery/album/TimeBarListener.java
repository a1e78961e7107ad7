/*
 * Connects an ExoPlayer time bar to WpVideoPlayerActivity. Starting a scrub shows a time label,
 * each move formats the position into the label and seeks the shared static player, and stopping
 * hides the label again.
 */
package com.telvebex.privategallery.album;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.ui.TimeBar;
import com.google.android.exoplayer2.util.Util;
import com.telvebex.privategallery.album.Videoplayer.WpVideoPlayerActivity;

public final class TimeBarListener implements TimeBar.OnScrubListener {
    public final WpVideoPlayerActivity playerActivity;

    public TimeBarListener(WpVideoPlayerActivity wpVideoPlayerActivity) {
        this.playerActivity = wpVideoPlayerActivity;
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long value) {
        WpVideoPlayerActivity activity = playerActivity;
        String formattedTime = Util.getStringForTime(activity.timeBuilder, activity.timeFormatter, value);
        activity.skippedTimeText.setText(formattedTime);
        // PREVIOUS_SYNC seeks to the sync frame at or before the target. This keeps the many seeks
        // made while dragging fast, though playback may land slightly before the chosen position.
        WpVideoPlayerActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
        WpVideoPlayerActivity.player.seekTo(value);
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long value) {
        // 0 is View.VISIBLE; onScrubStop uses 8, which is View.GONE.
        playerActivity.skippedTimeText.setVisibility(0);
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long value, boolean z) {
        playerActivity.skippedTimeText.setVisibility(8);
    }
}
