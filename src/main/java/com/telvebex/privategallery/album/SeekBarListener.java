/*
 * Handles seek bar changes for five screens through one class: actionId picks the branch, and
 * target is cast to the type that branch needs. Id 0 sets and saves window brightness, 1 seeks
 * OpenVideoActivity.player, 2 and 3 seek a fragment's VideoView, and any other id sets music
 * volume. onStopTrackingTouch matters only for id 1, where it hides the time label that
 * onProgressChanged shows. onStartTrackingTouch does nothing.
 */
package com.telvebex.privategallery.album;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.VideoView;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.util.Util;
import com.telvebex.privategallery.album.activity.OpenVideoActivity;
import com.telvebex.privategallery.album.constant.Utils;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int actionId;
    public final Object target;

    public SeekBarListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    private final void unusedHookOne(SeekBar seekBar) {
    }

    private final void unusedHookTwo(SeekBar seekBar) {
    }

    private final void unusedHookThree(SeekBar seekBar) {
    }

    private final void unusedHookFour(SeekBar seekBar) {
    }

    private final void unusedHookFive(SeekBar seekBar) {
    }

    private final void unusedHookSix(SeekBar seekBar) {
    }

    private final void unusedHookSeven(SeekBar seekBar) {
    }

    private final void unusedHookEight(SeekBar seekBar) {
    }

    private final void unusedHookNine(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.actionId) {
            case 0:
                SlideshowHelper slideshowHelper = (SlideshowHelper) this.target;
                WindowManager.LayoutParams attributes = slideshowHelper.getActivity().getWindow().getAttributes();
                // Progress maps linearly to the window's 0-to-1 brightness: 128 gives 128/255,
                // about 0.50, and 255 gives full brightness 1.0. The same value is shown as text
                // and saved under "brightness", which SlideshowHelper reads back when the dialog
                // opens.
                attributes.screenBrightness = ((float) progress) / 255.0f;
                slideshowHelper.getActivity().getWindow().setAttributes(attributes);
                slideshowHelper.brightnessText.setText(String.valueOf(progress));
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(slideshowHelper.getActivity()).edit();
                edit.putInt("brightness", progress);
                // apply stores the value in memory at once and writes it to disk in the
                // background, so each change does not block on storage.
                edit.apply();
                return;
            case 1:
                OpenVideoActivity openVideoActivity = (OpenVideoActivity) this.target;
                openVideoActivity.skippedTimeText.setVisibility(0);
                // A user drag seeks to progress first. On every change the player then seeks again
                // to pendingPosition, so pendingPosition is where it ends up.
                if (fromUser) {
                    OpenVideoActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                    OpenVideoActivity.player.seekTo((long) progress);
                }
                // The label shows pendingPosition, formatted with ExoPlayer's
                // Util.getStringForTime, not the raw progress value.
                openVideoActivity.skippedTimeText.setText(Util.getStringForTime(openVideoActivity.formatBuilder, openVideoActivity.formatter, openVideoActivity.pendingPosition));
                OpenVideoActivity.player.setSeekParameters(SeekParameters.PREVIOUS_SYNC);
                OpenVideoActivity.player.seekTo(openVideoActivity.pendingPosition);
                return;
            case 2:
                PreviewPreparedListener previewPreparedListener = (PreviewPreparedListener) this.target;
                VideoView videoView = ((PrivateVideoFragment) previewPreparedListener.fragment).videoView;
                if (videoView != null && fromUser) {
                    // Progress counts seconds while VideoView.seekTo takes milliseconds, so
                    // progress 75 seeks to 75000 ms. Only user drags seek, but the start label
                    // updates for every change.
                    videoView.seekTo(progress * 1000);
                }
                ((PrivateVideoFragment) previewPreparedListener.fragment).startText.setText(Utils.getDuration(progress * 1000));
                return;
            case 3:
                PreviewPreparedListener previewPreparedListener2 = (PreviewPreparedListener) this.target;
                VideoView videoView2 = ((PrivateAudioFragment) previewPreparedListener2.fragment).videoView;
                if (videoView2 != null && fromUser) {
                    // Same as the video branch, for the audio fragment's VideoView and label.
                    videoView2.seekTo(progress * 1000);
                }
                ((PrivateAudioFragment) previewPreparedListener2.fragment).startText.setText(Utils.getDuration(progress * 1000));
                return;
            default:
                ((DialogHelper) this.target).audioManager.setStreamVolume(3, progress, 0);
                ((DialogHelper) this.target).updateVolumePercent();
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Every id returns at once; the separate cases change nothing.
        switch (this.actionId) {
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.actionId) {
            case 0:
                return;
            case 1:
                ((OpenVideoActivity) this.target).skippedTimeText.setVisibility(8);
                return;
            default:
                return;
        }
    }
}
