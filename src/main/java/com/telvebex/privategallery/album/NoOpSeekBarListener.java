/*
 * Seeks the shared static player when the user drags a seek bar whose range is treated as 0 to
 * 100; starting and stopping a drag do nothing.
 */
package com.telvebex.privategallery.album;

import android.widget.SeekBar;

import com.telvebex.privategallery.album.activity.OpenVideoActivity;

public final class NoOpSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
        // Only user changes seek, so progress set from code does not. Progress 25 on a 120000 ms
        // video seeks to 30000 ms.
        if (z) {
            OpenVideoActivity.player.seekTo((long) (((float) OpenVideoActivity.player.getDuration()) * (((float) i) / 100.0f)));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
