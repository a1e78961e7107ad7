/*
 * MediaPlayer prepared callback shared by the video and audio preview fragments: mode 0 casts the
 * fragment to PrivateVideoFragment and any other mode casts it to PrivateAudioFragment. Once the
 * media is ready, it starts playback, requests audio focus, shows the pause icon and installs a
 * completion listener. It also fills in the duration text and the seek bar range. It then hands
 * progress updates to a MultiTaskRunnable2 run on the UI thread and seeking to a SeekBarListener.
 */
package com.telvebex.privategallery.album;

import android.media.MediaPlayer;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.telvebex.privategallery.album.constant.Utils;

public final class PreviewPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Fragment fragment;

    public PreviewPreparedListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        if (this.mode == 0) {
            // A null player skips all setup, so playback never starts.
            if (mediaPlayer != null) {
                PrivateVideoFragment privateVideoFragment = (PrivateVideoFragment) this.fragment;
                privateVideoFragment.videoView.start();
                PrivateVideoFragment.requestAudioFocus(privateVideoFragment);
                privateVideoFragment.playPauseButton.setImageDrawable(privateVideoFragment.getResources().getDrawable(R.drawable.ic_pause_video));
                privateVideoFragment.videoView.setOnCompletionListener(new VideoCompletionListener(this, 0));
                int duration = privateVideoFragment.videoView.getDuration();
                privateVideoFragment.durationText.setText(Utils.getDuration(duration));
                // The seek bar counts whole seconds: getDuration returns milliseconds, so 125400
                // ms gives a max of 125, and integer division drops the remainder.
                privateVideoFragment.seekBar.setMax(duration / 1000);
                Handler handler = new Handler();
                // The video path uses MultiTaskRunnable2 mode 20 and SeekBarListener mode 2; the
                // audio path uses 22 and 3.
                privateVideoFragment.getActivity().runOnUiThread(new MultiTaskRunnable2(20, this, handler, false));
                privateVideoFragment.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 2));
            }
        } else if (mediaPlayer != null) {
            PrivateAudioFragment privateAudioFragment = (PrivateAudioFragment) this.fragment;
            privateAudioFragment.videoView.start();
            PrivateAudioFragment.requestAudioFocus(privateAudioFragment);
            privateAudioFragment.playPauseButton.setImageDrawable(privateAudioFragment.getResources().getDrawable(R.drawable.ic_pause_video));
            privateAudioFragment.videoView.setOnCompletionListener(new VideoCompletionListener(this, 1));
            int duration2 = privateAudioFragment.videoView.getDuration();
            privateAudioFragment.durationText.setText(Utils.getDuration(duration2));
            privateAudioFragment.seekBar.setMax(duration2 / 1000);
            Handler handler2 = new Handler();
            privateAudioFragment.getActivity().runOnUiThread(new MultiTaskRunnable2(22, this, handler2, false));
            privateAudioFragment.seekBar.setOnSeekBarChangeListener(new SeekBarListener(this, 3));
        }
    }

    public final int mode;
}
